package app.quotes2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import android.util.Log;

/**
 * Full-screen ad events for a FactsAdapter, reached through BooksAdLoadCallback.
 */
public class BooksAdCallback extends FullScreenContentCallback {
    public final BooksAdLoadCallback owner;



    public BooksAdCallback(BooksAdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.e("TAG", "The ad was shown.");
    }

    /**
     * The adapter drops the ad that could not be shown, and the gallery save runs at once.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content is not shown

        owner.adapter.interstitialAd = null;
        FactsAdapter.saveBitmapToGallery(owner.adapter);
        Log.e("TAG", "The ad failed to show.");
    }

    /**
     * The gallery save runs after the ad closes, and the spent ad is dropped.
     */
    @Override
    public void onAdDismissedFullScreenContent() {

        owner.adapter.interstitialAd = null;
        FactsAdapter.saveBitmapToGallery(owner.adapter);
        Log.e("TAG", "The ad was dismissed.");


    }
}
