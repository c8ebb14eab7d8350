/*
 * Click handler that dismisses whatever dialog the activity's dialog field points to when the
 * click happens.
 */
package app.ui;

import android.view.View;

import com.garvirex.MainActivity;

public class DialogDismissClickListener4 implements View.OnClickListener {
    public final MainActivity activity;
    public DialogDismissClickListener4(MainActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(final View v) {
        activity.dialog.dismiss();
    }
}
