/*
 * Receives the result of an interstitial load started by BabasahebAdapter. It stores the ad in
 * that adapter's interstitialAd field, or clears the field on failure.
 */
package app.quotes2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import android.util.Log;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final BabasahebAdapter owner;

    public InterstitialLoadCallback(BabasahebAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("booksquoteadapter", loadAdError.getMessage());
        owner.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        owner.interstitialAd = interstitialAd;
        Log.i("booksquoteadapter", "onAdLoaded");
        // The full-screen callback is attached as soon as the ad loads, so it is in place before
        // any show call.
        owner.interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(this));
    }
}
