package app.ambedkar;

import com.google.android.gms.ads.AdListener;

/**
 * Listener for the slider's interstitial. Every callback is empty, and the constructor does not
 * keep the fragment it is given.
 */
public class ImageSliderAdListener extends AdListener
    {
        public ImageSliderAdListener(ImageSliderFragment imageSliderFragment) {
        }

        @Override
        public void onAdLoaded() {
            // Code to be executed when an ad finishes loading.
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // Code to be executed when an ad request fails.
        }

        @Override
        public void onAdOpened() {
            // Code to be executed when an ad appears on the screen.
        }

        @Override
        public void onAdClicked() {
            // Code to be executed when a user clicks on an ad.
        }

        @Override
        public void onAdClosed() {
            // Code to be executed when the interstitial ad is closed.
        }
    }
