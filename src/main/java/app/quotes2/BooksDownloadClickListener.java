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

/**
 * Download button on a facts card. It renders the card first, then either shows the loaded
 * interstitial or saves to the gallery at once.
 */
public class BooksDownloadClickListener implements View.OnClickListener {
    public final FactsAdapter adapter;
    public final FactsAdapter.FactsViewHolder holder;

    public BooksDownloadClickListener(FactsAdapter adapter, FactsAdapter.FactsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        boolean hasPermission = ContextCompat.checkSelfPermission(adapter.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        // Without the permission this click only asks for it and saves nothing, so the user has to
        // tap again after granting.
        if (!hasPermission) {
            // Permission is not granted, request it
            ActivityCompat.requestPermissions((Activity) adapter.context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
        } else {
            // Permission is already granted, proceed with saving the file
            File file = FactsAdapter.saveViewToFile(adapter, adapter.context, holder.cardView);
            if (file != null) {
                if (GalleryRefresher.isNetworkAvailable(adapter.context)) {

                    // With an ad loaded, the gallery save is left to BooksAdCallback, which saves
                    // when the ad is dismissed or fails to show.
                    if (adapter.interstitialAd != null) {
                        adapter.interstitialAd.show((Activity) adapter.context);
                    } else {
                        FactsAdapter.saveBitmapToGallery(adapter);

                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }

                } else {
                    FactsAdapter.saveBitmapToGallery(adapter);
                }


            }

        }


    }

}
