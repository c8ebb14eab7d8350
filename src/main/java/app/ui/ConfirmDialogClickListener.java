/*
 * Dialog button handler that opens the auto-start settings screen for the stored activity and then
 * cancels the dialog.
 */
package app.ui;

import android.content.DialogInterface;

import com.garvirex.MainActivity;

import autostart.AutoStartHelper;

public class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ConfirmDialogClickListener(MainActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        // The settings screen is opened before the dialog is cancelled.
        new AutoStartHelper(null).openAutoStartSettings(activity);
        dialog.cancel();
    }
}
