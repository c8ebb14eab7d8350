package app.quotes2;

import android.util.Log;

/**
 * Receives the interstitial load result for a FactsAdapter and stores the ad on it.
 */
public class BooksAdLoadCallback extends d4.b_2 {

    public final FactsAdapter adapter;

    public BooksAdLoadCallback(FactsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void b(Object ad) {
        adapter.interstitialAd = (d4.a_2) ad;
        Log.i("booksquoteadapter", "onAdLoaded");

        // Set the full screen content callback to handle ad events
        adapter.interstitialAd.b(new BooksAdCallback(this ));
    }

    @Override
    public void a(v3.l_2 adError) {
        Log.i("booksquoteadapter", (String) adError.d);
        // After a failed load the adapter has no ad.
        adapter.interstitialAd = null;
    }
}
