package callbacks;

import android.util.Log;

import androidx.core.util.Consumer;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Hands a screen the interstitial it asked for: the loaded ad, or null when the load failed, so
 * the screen checks it before showing.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Consumer<InterstitialAd> holder;

    public InterstitialLoadCallback(Consumer<InterstitialAd> holder) {
        this.holder = holder;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        holder.accept(interstitialAd);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.i("InterstitialAd", adError.getMessage());
        holder.accept(null);
    }
}
