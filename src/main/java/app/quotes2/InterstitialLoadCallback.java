package app.quotes2;

import android.util.Log;

/**
 * Load callbacks for the interstitial requested in BabasahebAdapter.onBindViewHolder. The result
 * is stored on the owning adapter.
 */
public class InterstitialLoadCallback extends d4.b_2 {
    public final BabasahebAdapter owner;

    public InterstitialLoadCallback(BabasahebAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void a(v3.l_2 loadAdError) {
        Log.i("booksquoteadapter", (String)loadAdError.d);
        owner.interstitialAd = null;
    }

    @Override
    public void b(Object o) {
        d4.a_2 interstitialAd = (d4.a_2)o;
        owner.interstitialAd = interstitialAd;
        Log.i("booksquoteadapter", "onAdLoaded");
        // Attaches InterstitialFullScreenCallback, whose a() writes this owner's bitmap to the
        // gallery folder.
        owner.interstitialAd.b(new InterstitialFullScreenCallback(this));
    }
}
