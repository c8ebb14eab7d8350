/*
 * Receives the result of the interstitial load that VowsAdapter starts on every bind and writes it
 * into the adapter's interstitialAd field. On success it also attaches an ImageAdCallback.
 */
package app.quotes2;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoadCallback2 extends InterstitialAdLoadCallback {
    public final VowsAdapter adapter;
    public InterstitialLoadCallback2(VowsAdapter activity) {
        adapter = activity;
    }
    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        adapter.interstitialAd = interstitialAd;
        Log.i("booksquoteadapter","onAdLoaded");
        adapter.interstitialAd.setFullScreenContentCallback(new ImageAdCallback(this));
    }
    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        Log.i("booksquoteadapter", adError.getMessage());
        // Loads finish in any order, so a late failure clears an ad that an earlier load had
        // stored; code showing the ad must check for null.
        adapter.interstitialAd = null;
    }

}
