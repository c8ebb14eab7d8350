package app.quotes2;

import android.util.Log;

/**
 * Full-screen callbacks for the interstitial loaded by InterstitialLoadCallback. owner.owner is
 * the BabasahebAdapter that requested it.
 */
public class InterstitialFullScreenCallback extends v3.j_2 {
    public final InterstitialLoadCallback owner;

    public InterstitialFullScreenCallback(InterstitialLoadCallback owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public void a() {
        // This override writes the adapter's current bitmap to the gallery folder.
        BabasahebAdapter.saveBitmapToGallery(owner.owner);
        Log.e("TAG", "The ad was dismissed.");
    }

    @Override
    public void b(v3.a_2 adError) {
        owner.owner.interstitialAd = null;
        Log.e("TAG", "The ad failed to show.");
    }

    @Override
    public void c() {
        Log.e("TAG", "The ad was shown.");
    }
}
