/*
 * Receives the result of an interstitial load for a FactsAdapter. A loaded ad is stored on the
 * adapter and given a BooksAdCallback, which runs the gallery save once the ad closes or fails to
 * show.
 */
package app.quotes2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import android.util.Log;

public class BooksAdLoadCallback extends InterstitialAdLoadCallback {

    public final FactsAdapter adapter;

    public BooksAdLoadCallback(FactsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        adapter.interstitialAd = ad;
        Log.i("booksquoteadapter", "onAdLoaded");

        // Set the full screen content callback to handle ad events
        adapter.interstitialAd.setFullScreenContentCallback(new BooksAdCallback(this ));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.i("booksquoteadapter", adError.getMessage());
        // With the field cleared, the download listener saves straight away instead of showing an
        // ad.
        adapter.interstitialAd = null;
    }
}
