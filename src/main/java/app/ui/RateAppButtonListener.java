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
        // rateReviewManager is replaced before use, so the mode 1 callback reads this new instance.
        activity.rateReviewManager = ReviewManagerFactory.create(activity);
        activity.rateReviewManager.requestReviewFlow().addOnCompleteListener(new RateResultCallback(activity,1));
    }
}
