/*
 * Handles the download tap on a card in three steps. It asks for storage permission if needed,
 * renders the holder's card, then either shows the adapter's interstitial or saves straight to the
 * gallery. It shares the adapter's context, interstitial and rendered image through the adapter's
 * static helpers.
 */
package app.quotes2;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.gallery.GalleryRefresher;

/**
 * Download button on a view card: renders the card, then shows the loaded interstitial, whose
 * dismissal saves it, or saves it to the gallery at once.
 */
public class BabasahebDownloadClickListener implements View.OnClickListener {
    public final BabasahebAdapter adapter;
    public final BabasahebAdapter.BabasahebViewHolder holder;

    public BabasahebDownloadClickListener(BabasahebAdapter adapter, BabasahebAdapter.BabasahebViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Without permission this tap only asks for it, using request code 200, and saves nothing.
        if (ContextCompat.checkSelfPermission(adapter.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The adapter's context must be an Activity here, or the cast fails.
            ActivityCompat.requestPermissions((Activity) adapter.context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
        } else if (BabasahebAdapter.saveViewAsImage(adapter, adapter.context, holder.cardView) != null) {
            // The ad path is taken only when online and an ad has loaded; otherwise the card is
            // saved now.
            if (GalleryRefresher.isNetworkAvailable(adapter.context) && adapter.interstitialAd != null) {
                adapter.interstitialAd.show((Activity) adapter.context);
            } else {
                BabasahebAdapter.saveBitmapToGallery(adapter);
            }
        }
    }
}
