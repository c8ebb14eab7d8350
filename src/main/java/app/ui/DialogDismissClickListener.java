/*
 * Click handler that dismisses whichever dialog the activity holds in its dialog field at the
 * moment of the click.
 */
package app.ui;

import android.view.View;

import com.garvirex.MainActivity;

public class DialogDismissClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public DialogDismissClickListener(MainActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(final View v) {
        activity.dialog.dismiss();
    }
}
