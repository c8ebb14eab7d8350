package app.ui;

import com.garvirex.MainActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Holds no state; onAdFailedToLoad() ignores every event it receives.
 */
public class EmptyCallback extends AdListener {
    public EmptyCallback(MainActivity activity) {
    }
    @Override
    public void onAdFailedToLoad(LoadAdError event) {

    }
}
