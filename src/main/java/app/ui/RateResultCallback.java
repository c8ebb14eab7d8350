package app.ui;

import androidx.appcompat.app.AlertController;

import com.garvirex.MainActivity;
import com.garvirex.R;

import r6.a_2;
import r6.k_2;

/**
 * Mode is fixed at construction, so separate instances are needed for fetching and for launching.
 */
public final class RateResultCallback implements a_2 {
    public final int mode;
    public final MainActivity activity;

    public RateResultCallback(MainActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // Mode 0 stores the fetched review info; any other mode launches the review flow,
    // or shows a rate-app dialog when the request failed.
    @Override
    public final void a(final k_2 taskResult) {
        switch (mode) {
            case 0:{
                // When g() is false, adRequest keeps whatever value it already held.
                if (taskResult.g()) {
                    activity.adRequest = (p6.a_2) taskResult.f();
                }
            }return;
            default: {
                if (taskResult.g()) {
                    // This cast assumes f() holds a p6.a_2 whenever g() is true; any other type
                    // throws ClassCastException.
                    final p6.a_2 session = (p6.a_2) taskResult.f();
                    // activity.viewHolder must already be set before this runs; the flow's outcome
                    // goes to a callback that does nothing.
                    activity.viewHolder.j(activity, session).c(NoOpResultCallback.instance);
                } else {
                    final androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity);
                    final AlertController.b_2 params = builder.a;
                    params.d = params.a.getText(R.string.rate_app_title);
                    params.f = params.a.getText(R.string.rate_app_message);
                    final RateAppMarketListener marketListener = new RateAppMarketListener(activity);
                    params.g = params.a.getText(R.string.rate_btn_pos);
                    params.h = marketListener;
                    // Negative and neutral buttons share the stateless no-op listener, so only the
                    // positive button has an effect.
                    final NoOpClickListener negativeListener = NoOpClickListener.instance;
                    params.i = params.a.getText(R.string.rate_btn_neg);
                    params.j = negativeListener;
                    final NoOpClickListener neutralListener = NoOpClickListener.instance;
                    params.k = params.a.getText(R.string.rate_btn_nut);
                    params.l = neutralListener;
                    params.n = NoOpDismissListener.instance;
                    builder.a().show();
                }
            }
            break;
        }
    }
}
