/*
 * Reacts to a BabasahebAdapter interstitial's full-screen events, reaching that adapter through
 * the load callback's owner field. Dismissal and failure to show both clear the adapter's ad
 * reference, since a shown ad cannot be reused. Both also save the adapter's bitmap to the
 * gallery, so a save follows the ad either way.
 */
package app.quotes2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import android.util.Log;

public class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback owner;

    public InterstitialFullScreenCallback(InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // This override drops the spent ad and writes the adapter's current bitmap to the gallery
        // folder.
        owner.owner.interstitialAd = null;
        BabasahebAdapter.saveBitmapToGallery(owner.owner);
        Log.e("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.owner.interstitialAd = null;
        BabasahebAdapter.saveBitmapToGallery(owner.owner);
        Log.e("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.e("TAG", "The ad was shown.");
    }
}
