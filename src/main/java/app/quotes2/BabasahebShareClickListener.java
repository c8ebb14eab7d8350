package app.quotes2;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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

/**
 * Share button handler for BabasahebAdapter rows. It captures the card, writes a watermarked PNG
 * into the app's external files Pictures directory, and offers it through a chooser.
 */
public class BabasahebShareClickListener implements View.OnClickListener {
    public final BabasahebAdapter adapter;
    public final BabasahebAdapter.BabasahebViewHolder holder;

    public BabasahebShareClickListener(BabasahebAdapter adapter, BabasahebAdapter.BabasahebViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Without write permission the click only requests it, with request code 200. Nothing
        // resumes the share afterwards, so the user must tap again once permission is granted.
        boolean isPermitted = ContextCompat.checkSelfPermission(adapter.context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!isPermitted) {
            // The cast requires adapter.context to be an Activity; any other Context throws
            // ClassCastException.
            ActivityCompat.requestPermissions((Activity) adapter.context, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
        } else {
            // This call must come first, because it also stores the captured, watermarked bitmap
            // in adapter.bitmap, which is read below. It returns null only when the public
            // pictures folder cannot be created.
            File imageFile = BabasahebAdapter.saveViewAsImage(adapter, adapter.context, holder.cardView);

            if (imageFile != null) {
                // Create a new Intent object
                Intent shareIntent = new Intent(Intent.ACTION_SEND);

                // Set the type of the shared data
                shareIntent.setType("image/*");

                // Get the captured bitmap from the adapter
                Bitmap bitmap = adapter.bitmap;

                // Save the bitmap to a new file with a watermark
                Uri photoURI;
                // getUriForFile needs the authority "com.garvirex" to match a declared
                // FileProvider whose paths cover this directory. Otherwise it throws
                // IllegalArgumentException, which this IOException catch does not handle.
                try {
                    // Get the directory for the app's private pictures directory
                    File imageFileWithWatermark = new File(adapter.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "GarviRexApp" + System.currentTimeMillis() + ".png");

                    // Open a new OutputStream to write the bitmap to the file
                    FileOutputStream outputStream = new FileOutputStream(imageFileWithWatermark);

                    // Get the size of the bitmap
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();

                    // Scale the watermarked bitmap back to the original size
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(BabasahebAdapter.addWatermark(bitmap, "@GarviRexApp"), width, height, false);

                    // Compress the bitmap into the file
                    scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

                    // Close the OutputStream
                    outputStream.close();

                    // Get the Uri of the image file
                    photoURI = FileProvider.getUriForFile(adapter.context, "com.garvirex", imageFileWithWatermark);
                } catch (IOException e) {
                    // On an IOException the chooser below still opens, with a null EXTRA_STREAM.
                    e.printStackTrace();
                    photoURI = null;
                }

                // Set the Uri as an extra on the Intent
                shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);

                // Start the Intent to allow the user to choose a sharing destination
                adapter.context.startActivity(Intent.createChooser(shareIntent, "Share Image with"));
            } else {
                Log.e("TAG", "Oops! Image could not be saved.");
            }
        }
    }
}
