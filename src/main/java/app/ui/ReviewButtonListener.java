/*
 * Click handler that tells the activity's appUpdateManager to complete an in-app update; that
 * field must be set before the click.
 */
package app.ui;

import android.view.View;

import com.garvirex.MainActivity;

public final class ReviewButtonListener implements View.OnClickListener {
    public final MainActivity activity;

    public ReviewButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.appUpdateManager.completeUpdate();
    }
}
