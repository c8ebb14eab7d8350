/*
 * Click handler that dismisses the dialog held by the activity, looking up the dialog field only
 * when clicked.
 */
package app.ui;

import android.view.View;

import com.garvirex.MainActivity;

public class DialogDismissClickListener5 implements View.OnClickListener {
    public final MainActivity activity;
    public DialogDismissClickListener5(MainActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(final View v) {
        activity.dialog.dismiss();
    }
}
