/*
 * Click handler that dismisses the dialog stored in the activity's dialog field, read at click
 * time rather than at construction.
 */
package app.ui;

import android.view.View;

import com.garvirex.MainActivity;

public class DialogDismissClickListener2 implements View.OnClickListener {
    public final MainActivity activity;
    public DialogDismissClickListener2(MainActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(final View v) {
        activity.dialog.dismiss();
    }
}
