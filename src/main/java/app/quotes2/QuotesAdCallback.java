package app.quotes2;

import android.util.Log;

/**
 * Full-screen ad events for a QuotesAdapter, reached through the owner of the load callback.
 */
public class QuotesAdCallback extends v3.j_2 {


    public final QuotesAdLoadCallback owner;


    public QuotesAdCallback(QuotesAdLoadCallback owner) {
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

        owner.owner.interstitialAd = null;
        Log.e("TAG", "The ad failed to show.");
    }

    /**
     * The image is saved only after the ad closes.
     */
    @Override
    public void a() {

        QuotesAdapter.saveBitmapToGallery(owner.owner);
        Log.e("TAG", "The ad was dismissed.");


    }
}
