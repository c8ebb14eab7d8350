/*
 * Saves a quote card to the gallery, showing an interstitial first when one is ready. After a
 * write permission check, the card is captured with QuotesAdapter.saveViewToFile. With a network
 * and a loaded ad, the ad is shown; otherwise QuotesAdapter.saveBitmapToGallery runs at once.
 */
package app.quotes2;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;

import java.io.File;

import app.gallery.GalleryRefresher;

public class InterstitialShowClickListener implements View.OnClickListener {
    public final QuotesAdapter adapter;
    public final QuotesAdapter.QuoteViewHolder holder;

    public InterstitialShowClickListener(QuotesAdapter adapter, QuotesAdapter.QuoteViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        boolean isPermitted = ContextCompat.checkSelfPermission(adapter.context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!isPermitted) {
            // Without permission the click only asks for it with request code 200. Nothing is
            // saved, so the user must tap again after granting.
            ActivityCompat.requestPermissions((Activity) adapter.context, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
        } else {
            File imageFile = QuotesAdapter.saveViewToFile(adapter, adapter.context, holder.cardView);
            if (imageFile != null) {

                if (GalleryRefresher.isNetworkAvailable(adapter.context)) {
                    if (adapter.interstitialAd != null) {
                        // No save call is made on this branch.
                        adapter.interstitialAd.show((Activity) adapter.context);
                    } else {
                        QuotesAdapter.saveBitmapToGallery(adapter);
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }

                } else {
                    QuotesAdapter.saveBitmapToGallery(adapter);
                }
            }
        }
    }
}
