/*
 * Stores each loaded interstitial on its QuotesAdapter and attaches a QuotesAdCallback to it. A
 * failed load logs the message and clears the adapter's ad.
 */
package app.quotes2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import android.util.Log;

public class QuotesAdLoadCallback extends InterstitialAdLoadCallback {

    public final QuotesAdapter owner;

    public QuotesAdLoadCallback(QuotesAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // Every successful load overwrites the field, so when several loads are in flight the last
        // one to finish is the ad that gets shown.
        owner.interstitialAd = ad;
        Log.i("booksquoteadapter", "onAdLoaded");

        // Set the full screen content callback to handle ad events
        owner.interstitialAd.setFullScreenContentCallback(new QuotesAdCallback(this ));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.i("booksquoteadapter", adError.getMessage());
        owner.interstitialAd = null;
    }
}
