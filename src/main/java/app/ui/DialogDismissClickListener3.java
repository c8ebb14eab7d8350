/*
 * Click handler that closes the activity's current dialog by calling dismiss on its dialog field
 * when clicked.
 */
package app.ui;

import android.view.View;

import com.garvirex.MainActivity;

public class DialogDismissClickListener3 implements View.OnClickListener {
    public final MainActivity activity;
    public DialogDismissClickListener3(MainActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(final View v) {
        activity.dialog.dismiss();
    }
}
