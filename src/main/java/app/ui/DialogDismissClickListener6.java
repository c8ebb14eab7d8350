/*
 * Click handler that closes the activity's dialog field's current dialog by dismissing it on each
 * click.
 */
package app.ui;

import android.view.View;

import com.garvirex.MainActivity;

public class DialogDismissClickListener6 implements View.OnClickListener {
    public final MainActivity activity;
    public DialogDismissClickListener6(MainActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(final View v) {
        activity.dialog.dismiss();
    }
}
