/*
 * Handles the share button on a FactsAdapter card. Once storage permission is held, it renders the
 * card through FactsAdapter.saveViewToFile, writes a watermarked PNG of adapter.bitmap into
 * app-specific storage and offers it to other apps through a chooser. A permission request ends
 * the click without sharing, so the user has to tap again after granting.
 */
package app.quotes2;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BooksShareClickListener implements View.OnClickListener {
    public final FactsAdapter adapter;
    public final FactsAdapter.FactsViewHolder holder;

    public BooksShareClickListener(FactsAdapter adapter, FactsAdapter.FactsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        boolean hasPermission = ContextCompat.checkSelfPermission(adapter.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        // adapter.context must be an Activity or the cast below throws ClassCastException; 200 is
        // the request code the permission result will carry.
        if (!hasPermission) {
            // Permission is not granted, request it
            ActivityCompat.requestPermissions((Activity) adapter.context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
        } else {
            // Permission is already granted, proceed with saving the file
            File file = FactsAdapter.saveViewToFile(adapter, adapter.context, holder.cardView);

            if (file != null) {


                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");


                // The returned file only serves as a success check; the pixels that are shared
                // come from adapter.bitmap.
                Bitmap bitmap = adapter.bitmap;
                Uri bmpUri = null;
                try {
                    // A millisecond timestamp in the name gives each tap its own file in the app's
                    // external Pictures folder.
                    File shareFile = new File(adapter.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "GarviRexApp" + System.currentTimeMillis() + ".png");
                   FileOutputStream out = new FileOutputStream(shareFile);
                    int originalWidth = bitmap.getWidth();
                    int originalHeight = bitmap.getHeight();
                    Bitmap watermarkedBitmap = FactsAdapter.addWatermark(bitmap, "@ExampleQuotes");

                    // Scaling to the bitmap's own width and height leaves its size unchanged.
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(watermarkedBitmap, originalWidth, originalHeight, false);
                    scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                   out.close();

                    // The authority string must match a FileProvider declared by the app, or
                    // getUriForFile throws IllegalArgumentException.
                    bmpUri = FileProvider.getUriForFile(adapter.context, "com.garvirex", shareFile);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                // If the write threw, bmpUri is still null here and the chooser opens with no
                // stream attached.
                shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);

                adapter.context.startActivity(Intent.createChooser(shareIntent, "Share Image with"));




            } else {
                Log.e("TAG", "Oops! Image could not be saved.");
            }


        }

    }
}
