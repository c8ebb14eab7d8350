package app.quotes2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import android.util.Log;

/**
 * Full-screen ad events for a QuotesAdapter, reached through the owner of the load callback.
 */
public class QuotesAdCallback extends FullScreenContentCallback {


    public final QuotesAdLoadCallback owner;


    public QuotesAdCallback(QuotesAdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.e("TAG", "The ad was shown.");
    }

    /**
     * The adapter drops the ad that failed to show, and the image is saved at once.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content is not shown

        owner.owner.interstitialAd = null;
        QuotesAdapter.saveBitmapToGallery(owner.owner);
        Log.e("TAG", "The ad failed to show.");
    }

    /**
     * The image is saved after the ad closes, and the spent ad is dropped.
     */
    @Override
    public void onAdDismissedFullScreenContent() {

        owner.owner.interstitialAd = null;
        QuotesAdapter.saveBitmapToGallery(owner.owner);
        Log.e("TAG", "The ad was dismissed.");


    }
}
