package app.quotes2;

import android.util.Log;

/**
 * Full-screen ad events for a FactsAdapter, reached through BooksAdLoadCallback.
 */
public class BooksAdCallback extends v3.j_2 {
    public final BooksAdLoadCallback owner;



    public BooksAdCallback(BooksAdLoadCallback owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public void c() {
        // Called when fullscreen content is shown.
        Log.e("TAG", "The ad was shown.");
    }

    /**
     * The adapter drops the ad that could not be shown.
     */
    @Override
    public void b(v3.a_2 adError) {
        // Called when fullscreen content is not shown

        owner.adapter.interstitialAd = null;
        Log.e("TAG", "The ad failed to show.");
    }

    /**
     * The gallery save runs only after the ad closes.
     */
    @Override
    public void a() {

        FactsAdapter.saveBitmapToGallery(owner.adapter);
        Log.e("TAG", "The ad was dismissed.");


    }
}
