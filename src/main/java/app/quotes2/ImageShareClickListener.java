/*
 * Shares a VowsAdapter card as an image. With storage permission it calls
 * VowsAdapter.saveViewToFile, stamps adapter.bitmap through VowsAdapter.addWatermark, writes the
 * result as a PNG under a time-stamped name in the app's external Pictures directory and sends a
 * content URI through an ACTION_SEND chooser. Without permission it only requests it, and the
 * click shares nothing.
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

public class ImageShareClickListener implements View.OnClickListener {
    public final VowsAdapter adapter;
    public final VowsAdapter.VowsViewHolder holder;

    public ImageShareClickListener(VowsAdapter adapter, VowsAdapter.VowsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        boolean has = ContextCompat.checkSelfPermission(adapter.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        // Request code 200 is what onRequestPermissionsResult will receive; the context must be an
        // Activity for the cast.
        if (!has) {
            // Permission is not granted, request it
            ActivityCompat.requestPermissions((Activity) adapter.context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
        } else {
            // Permission is already granted, proceed with saving the file
            File file = VowsAdapter.saveViewToFile(adapter, adapter.context, holder.cardView);

            // A null file skips sharing entirely and only logs an error.
            if (file != null) {


                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");


                // Sharing reads adapter.bitmap, not the file just returned, which serves only as
                // the go-ahead check.
                Bitmap bitmap = adapter.bitmap;
                Uri bmpUri = null;
                try {
                    File shareFile = new File(adapter.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "GarviRexApp" + System.currentTimeMillis() + ".png");
                    FileOutputStream out = new FileOutputStream(shareFile);
                    int originalWidth = bitmap.getWidth();
                    int originalHeight = bitmap.getHeight();
                    Bitmap watermarkedBitmap = VowsAdapter.addWatermark(bitmap, "@ExampleQuotes");

                    // The same width and height are passed, so this scale does not change the
                    // pixel size.
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(watermarkedBitmap, originalWidth, originalHeight, false);
                    scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.close();




                                       // The URI comes from a FileProvider registered under this
                                       // authority. A mismatch makes getUriForFile throw
                                       // IllegalArgumentException, which the IOException catch
                                       // does not handle.
                                       bmpUri = FileProvider.getUriForFile(adapter.context, "com.garvirex", shareFile);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                // After a failed write, a null URI is still attached and the chooser still opens.
                shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);

                adapter.context.startActivity(Intent.createChooser(shareIntent, "Share Image with"));




            } else {
                Log.e("TAG", "Oops! Image could not be saved.");
            }


        }

    }


}
