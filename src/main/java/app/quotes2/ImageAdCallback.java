package app.quotes2;

import android.util.Log;

/**
 * Full-screen ad events for the VowsAdapter reached through InterstitialLoadCallback2.
 */
public class ImageAdCallback extends v3.j_2 {
    public final InterstitialLoadCallback2 owner;


    public ImageAdCallback(InterstitialLoadCallback2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public void c() {
        // Called when fullscreen content is shown.
        Log.e("TAG", "The ad was shown.");
    }

    /**
     * The adapter drops the ad that failed to show.
     */
    @Override
    public void b(v3.a_2 adError) {
        // Called when fullscreen content is not shown

        owner.adapter.interstitialAd = null;
        Log.e("TAG", "The ad failed to show.");
    }

    /**
     * The gallery save waits until the ad is dismissed.
     */
    @Override
    public void a() {

        VowsAdapter.saveBitmapToGallery(owner.adapter);
        Log.e("TAG", "The ad was dismissed.");


    }
}
