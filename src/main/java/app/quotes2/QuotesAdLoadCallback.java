package app.quotes2;

import android.util.Log;

/**
 * Receives the interstitial load result for a QuotesAdapter and keeps the loaded ad on it.
 */
public class QuotesAdLoadCallback extends d4.b_2 {

    public final QuotesAdapter owner;

    public QuotesAdLoadCallback(QuotesAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void b(Object ad) {
        owner.interstitialAd = (d4.a_2) ad;
        Log.i("booksquoteadapter", "onAdLoaded");

        // Set the full screen content callback to handle ad events
        owner.interstitialAd.b(new QuotesAdCallback(this ));
    }

    @Override
    public void a(v3.l_2 adError) {
        Log.i("booksquoteadapter", (String) adError.d);
        // A failed load leaves the adapter with no ad.
        owner.interstitialAd = null;
    }
}
