package app.ui;

import android.view.View;

import com.garvirex.MainActivity;

import com.google.android.play.core.review.ReviewManagerFactory;

public class RateAppButtonListener implements View.OnClickListener {
    public final MainActivity activity;
    public RateAppButtonListener(MainActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(final View v) {
        // viewHolder is replaced before use, so the mode 1 callback reads this new instance.
        activity.viewHolder = ReviewManagerFactory.create(activity);
        activity.viewHolder.requestReviewFlow().addOnCompleteListener(new RateResultCallback(activity,1));
    }
}
