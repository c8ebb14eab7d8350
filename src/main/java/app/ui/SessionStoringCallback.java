/*
 * Native ad load listener that hands each loaded ad to the activity by storing it in exitNativeAd,
 * where activity code can read it later.
 */
package app.ui;

import com.garvirex.MainActivity;

import com.google.android.gms.ads.nativead.NativeAd;

public class SessionStoringCallback implements NativeAd.OnNativeAdLoadedListener {
    public final MainActivity activity;
    public SessionStoringCallback(MainActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Each call overwrites exitNativeAd, so the latest ad wins.
        activity.exitNativeAd = nativeAd;
    }
}
