/*
 * Saves a VowsAdapter card to the gallery on click and puts an interstitial in front of the save
 * when the network is up and an ad is loaded. Without storage permission the click only requests
 * it and saves nothing.
 */
package app.quotes2;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;

import java.io.File;

import app.gallery.GalleryRefresher;

public class ImageDownloadClickListener implements View.OnClickListener {
    public final VowsAdapter adapter;
    public final VowsAdapter.VowsViewHolder holder;

    public ImageDownloadClickListener(VowsAdapter adapter, VowsAdapter.VowsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // adapter.context is cast to Activity both for the permission request and for showing the
        // ad, so it must be one.
        boolean has = ContextCompat.checkSelfPermission(adapter.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!has) {
            // Permission is not granted, request it
            ActivityCompat.requestPermissions((Activity) adapter.context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
        } else {
            // Permission is already granted, proceed with saving the file
            File file = VowsAdapter.saveViewToFile(adapter, adapter.context, holder.cardView);
            // On a null file the click ends silently, with no save and no message.
            if (file != null) {
                if (GalleryRefresher.isNetworkAvailable(adapter.context)) {

                    // With an ad loaded, the save happens from ImageAdCallback when the ad is
                    // dismissed or fails to show.
                    if (adapter.interstitialAd != null) {
                        adapter.interstitialAd.show((Activity) adapter.context);
                    } else {
                        VowsAdapter.saveBitmapToGallery(adapter);

                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }


                } else {
                    // When offline, no ad is attempted and the save runs directly.
                    VowsAdapter.saveBitmapToGallery(adapter);
                }

            }

        }


    }

}
