/*
 * Picasso target used by the gallery's share button. It writes the loaded bitmap as a PNG into the
 * app-specific pictures folder, turns the file into a content URI through FileProvider, and opens
 * the system chooser for sending the image.
 */
package app.ambedkar;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class ShareImageCallback implements Target {

    public final ImageSliderFragment fragment;

    public ShareImageCallback(ImageSliderFragment fragment ){
        this.fragment = fragment;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        Uri bmpUri = null;
        try {
            // The current time in milliseconds makes each share write a new file; this
            // app-specific folder needs no storage permission on recent Android versions.
            File file = new File(fragment.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            Log.e("gallaeryactivity", "file-" + file);
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            // The authority "com.garvirex" must match a FileProvider in the manifest whose paths
            // cover this folder. Otherwise this throws IllegalArgumentException, which the
            // IOException catch does not handle.
            bmpUri = FileProvider.getUriForFile(fragment.getContext(), "com.garvirex", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If writing the file failed, bmpUri is still null and the chooser opens with no image
        // attached.
        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
        // Starting the chooser through the fragment requires the fragment to still be attached
        // when the bitmap arrives.
        fragment.startActivity(Intent.createChooser(shareIntent, "Share Image"));
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {}

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {}
}
