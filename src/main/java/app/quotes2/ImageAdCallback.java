package app.quotes2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import android.util.Log;

/**
 * Full-screen ad events for the VowsAdapter reached through InterstitialLoadCallback2.
 */
public class ImageAdCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback2 owner;


    public ImageAdCallback(InterstitialLoadCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.e("TAG", "The ad was shown.");
    }

    /**
     * The adapter drops the ad that failed to show, and the gallery save runs at once.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content is not shown

        owner.adapter.interstitialAd = null;
        VowsAdapter.saveBitmapToGallery(owner.adapter);
        Log.e("TAG", "The ad failed to show.");
    }

    /**
     * The gallery save waits until the ad is dismissed, and the spent ad is dropped.
     */
    @Override
    public void onAdDismissedFullScreenContent() {

        owner.adapter.interstitialAd = null;
        VowsAdapter.saveBitmapToGallery(owner.adapter);
        Log.e("TAG", "The ad was dismissed.");


    }
}
