package app.gallery;

import com.garvirex.Activity.GallaryMainActivity;
import com.google.android.gms.ads.AdListener;

/**
 * Listener for the gallery screen's interstitial. Every callback is empty: back is dispatched
 * whether or not an ad shows.
 */
public class GallaryInterstitialListener extends AdListener {
    public GallaryInterstitialListener(GallaryMainActivity activity) {
    }
}
