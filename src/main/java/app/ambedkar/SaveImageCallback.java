/*
 * Picasso target used by the gallery's download button: it writes the loaded bitmap as a JPEG into
 * an images folder on shared external storage. It records the file path on the gallery fragment
 * and shows that path in a toast.
 */
package app.ambedkar;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.quotes2.FileNameBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class SaveImageCallback implements Target {

    public final ImageSliderFragment slider;

    public SaveImageCallback(ImageSliderFragment slider){
        this.slider = slider;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // The app folder is created first; mkdirs below also creates any missing parent folders.
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root,"GarviRexApp");
        myDir.mkdir();
        File fp = new File(myDir, "Images");
        if (!fp.exists()) {
            fp.mkdirs();
        }
        // FileNameBuilder receives the folder path, the separator and ".jpg", and the result is
        // stored on the fragment as well as used here.
        slider.savedImagePath = FileNameBuilder.buildFileName(new StringBuilder().append(fp.getPath()), File.separator, ".jpg");
        File file = new File(slider.savedImagePath);

        try {
            file.createNewFile();
            FileOutputStream ostream = new FileOutputStream(file);
            // JPEG at quality 80 out of 100; an IOException during the write is logged and
            // reported in a short toast.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, ostream);
            ostream.flush();
            ostream.close();
            Toast.makeText(slider.getActivity(), "Image Save in the Gallary\n"+slider.savedImagePath , Toast.LENGTH_LONG).show();

        }
        catch (IOException e)
        {
            Log.e("IOException", e.getLocalizedMessage());
            Toast.makeText(slider.getActivity(), "There was an issue saving the image", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * When the load fails, nothing is saved and no message is shown.
     */
    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
