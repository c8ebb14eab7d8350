/*
 * Click handler that dismisses the dialog in the activity's dialog field, so that field must be
 * set before any click.
 */
package app.ui;

import android.view.View;

import com.garvirex.MainActivity;

public class DialogDismissClickListener7 implements View.OnClickListener {
    public final MainActivity activity;
    public DialogDismissClickListener7(MainActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(final View v) {
        activity.dialog.dismiss();
    }
}
