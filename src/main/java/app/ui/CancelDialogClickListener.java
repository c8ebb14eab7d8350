/*
 * Dialog button handler that cancels the dialog it was clicked in; the activity passed to the
 * constructor is not kept.
 */
package app.ui;

import android.content.DialogInterface;

import com.garvirex.MainActivity;

public class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public CancelDialogClickListener(MainActivity activity)
    {

    }
    @Override
    public void onClick(final DialogInterface dialog, final int id) {

        dialog.cancel();
    }
}
