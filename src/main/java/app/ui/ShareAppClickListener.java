/*
 * Click handler that shares the app by decoding the app icon, saving it to the device image store,
 * and starting a chooser for a send intent that carries the image, a subject and a recommendation
 * text with a store link. Any exception along the way is caught and ignored, so a failed share
 * shows the user nothing.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.garvirex.MainActivity;
import com.garvirex.R;

public class ShareAppClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public ShareAppClickListener(MainActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(final View v) {
        try{
                Bitmap icon = BitmapFactory.decodeResource(activity.getResources(),
                R.drawable.br_ambedkar_app_icon);
                ContentResolver contentResolver = activity.getApplicationContext().getContentResolver();
                // Each click inserts a new copy of the icon into the image store. The returned
                // string is the new image's content URI, or null when the insert fails, in which
                // case Uri.parse throws and the catch ends the click.
                String imgSaved = MediaStore.Images.Media.insertImage(
                    contentResolver, icon, "Share app", null);
                Uri screenshotUri = Uri.parse(imgSaved);
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT,"My application name");
                sharingIntent.putExtra(Intent.EXTRA_TEXT,"\nOne Platform To Know all Information & Intresting Things,Facts,Quotes and many more about Dr. Babashabeb Ambedkar in Details Let me Recommend you this application.\n Kindly Download and Share app with your Family & friends . Click on the Below Link To Get the application.\n\nhttps://play.google.com/store/apps/details?id=com.google.firebase\n\n");
                sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                sharingIntent.setType("image/*");
                activity.startActivity(Intent.createChooser(sharingIntent, "choose one"));
            }
        catch(Exception e){
            }
    }
}
