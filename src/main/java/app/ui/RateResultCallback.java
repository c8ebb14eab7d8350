package app.ui;

import androidx.appcompat.app.AlertDialog;

import com.garvirex.MainActivity;
import com.garvirex.R;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

/**
 * Mode is fixed at construction, so separate instances are needed for fetching and for launching.
 */
public final class RateResultCallback implements OnCompleteListener<ReviewInfo> {
    public final int mode;
    public final MainActivity activity;

    public RateResultCallback(MainActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // Mode 0 stores the fetched review info; any other mode launches the review flow,
    // or shows a rate-app dialog when the request failed.
    @Override
    public final void onComplete(final Task<ReviewInfo> taskResult) {
        switch (mode) {
            case 0:{
                // When the task failed, reviewInfo keeps whatever value it already held.
                if (taskResult.isSuccessful()) {
                    activity.reviewInfo = taskResult.getResult();
                }
            }return;
            default: {
                if (taskResult.isSuccessful()) {
                    final ReviewInfo reviewInfo = taskResult.getResult();
                    // activity.rateReviewManager must already be set before this runs; the flow's outcome
                    // goes to a callback that does nothing.
                    activity.rateReviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(NoOpResultCallback.instance);
                } else {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(R.string.rate_app_title);
                    builder.setMessage(R.string.rate_app_message);
                    final RateAppMarketListener marketListener = new RateAppMarketListener(activity);
                    builder.setPositiveButton(R.string.rate_btn_pos, marketListener);
                    // Negative and neutral buttons share the stateless no-op listener, so only the
                    // positive button has an effect.
                    final NoOpClickListener negativeListener = NoOpClickListener.instance;
                    builder.setNegativeButton(R.string.rate_btn_neg, negativeListener);
                    final NoOpClickListener neutralListener = NoOpClickListener.instance;
                    builder.setNeutralButton(R.string.rate_btn_nut, neutralListener);
                    builder.setOnDismissListener(NoOpDismissListener.instance);
                    builder.create().show();
                }
            }
            break;
        }
    }
}
