/*
 * Shows quote rows (text and author) and turns a row's card into image files. Binding sizes both
 * text views from the screen width, wires copy, download and share listeners, and starts an
 * interstitial load whose callback writes into interstitialAd. saveViewAsImage renders a view into
 * bitmap and records imageFile. saveBitmapToGallery then writes bitmap as a JPEG and records
 * imagePath. These public fields are shared with the listeners and ad callbacks rather than passed
 * as arguments.
 */
package app.quotes2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import android.view.LayoutInflater;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garvirex.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import model.BabasahebItem;
import app.display.DisplayHelper;
import app.helper.DimensionCalculator;

public class BabasahebAdapter extends RecyclerView.Adapter<BabasahebAdapter.BabasahebViewHolder> {
    public ArrayList<BabasahebItem> items;
    /**
     * Holds the last captured card, replaced by its watermarked copy; the share listener and
     * saveBitmapToGallery read it.
     */
    public Bitmap bitmap;
    public File imageFile;
    public String imagePath;
    public Context context;
    /**
     * Set by InterstitialLoadCallback when a load finishes, and cleared to null when a load fails
     * or the ad is dismissed or fails to show.
     */
    public InterstitialAd interstitialAd;

    public BabasahebAdapter(ArrayList<BabasahebItem> items, Context context, String imagePath) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class BabasahebViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView authorView;
        public ImageView copyButton;
        public ImageView downloadButton;
        public ImageView shareButton;
        public CardView cardView;

        public BabasahebViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_text);
            authorView = itemView.findViewById(R.id.tv_text_auther);
            TextView txt_title = itemView.findViewById(R.id.txt_title);
            copyButton = itemView.findViewById(R.id.iv_copy);
            downloadButton = itemView.findViewById(R.id.iv_download);
            shareButton = itemView.findViewById(R.id.iv_share);
            ImageView ivImage = itemView.findViewById(R.id.ivImage);
            cardView = itemView.findViewById(R.id.card_img);
        }

    }

    @NonNull
    @Override
    public BabasahebViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_viewonbabasaheb_row, parent, false);
        return new BabasahebViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BabasahebViewHolder holder, int position) {
        holder.itemView.setTag(Integer.valueOf(position));

        AdRequest adRequest = new AdRequest.Builder().build();
        // A new load starts on every bind, and each completing load overwrites interstitialAd, so
        // the field holds whichever load finished last.
        InterstitialAd.load(context, context.getResources().getString(R.string.interstitialAd_id), adRequest, new InterstitialLoadCallback(this));

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = DisplayHelper.getScreenSize(display);

        // Both text views get the same size, computed from the screen width in pixels with these
        // constants and applied in sp.
        float size = DimensionCalculator.scaledSize(point.x, 1.0f, 100f, 1.7f);
        holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        holder.authorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        holder.titleView.setText(items.get(position).text);
        holder.authorView.setText(items.get(position).author);

        // Copy gets the fixed position, while download and share get the holder so they can
        // capture its cardView when clicked.
        holder.copyButton.setOnClickListener(new BabasahebCopyClickListener(this, position));
        holder.downloadButton.setOnClickListener(new BabasahebDownloadClickListener(this, holder));
        holder.shareButton.setOnClickListener(new BabasahebShareClickListener(this, holder));
    }

    public static Bitmap addWatermark(Bitmap originalBitmap, String watermarkText) {
        // Create a scaled bitmap with the original dimensions
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        // A new bitmap at the same width and height is drawn on, and the original is painted onto
        // it at the origin before the text.
        Bitmap watermarkedBitmap = Bitmap.createScaledBitmap(originalBitmap, width, height, false);

        // Create a canvas and paint object for drawing the watermark
        Canvas canvas = new Canvas(watermarkedBitmap);
        canvas.drawBitmap(originalBitmap, 0, 0, null);

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(30);
        paint.setAlpha(70);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        // Draw the watermark at the bottom right corner of the image
        float x = (float) (watermarkedBitmap.getWidth() / 1.35);
        float y = (float) (watermarkedBitmap.getHeight() / 1.04);
        canvas.drawText(watermarkText, x, y, paint);

        return watermarkedBitmap;
    }

    /**
     * Renders the view into a new bitmap, saves a watermarked 1080 by 1080 copy, and returns the
     * file object. It returns null only when the pictures folder cannot be created. An IOException
     * is printed and the file object is still returned, so callers treat non-null as a completed
     * capture even if writing failed.
     */
    public static File saveViewAsImage(BabasahebAdapter adapter, Context context, View view) {
        // Get the public pictures directory for the app
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "GarviRexApp");

        // Create the directory if it does not exist
        if (!directory.exists() && !directory.mkdirs()) {
            return null;
        }

        // Create a temporary file to save the image
        adapter.imageFile = new File(FileNameBuilder.buildFileName(new StringBuilder().append(directory.getPath()), File.separator, ".jpg"));

        // Convert the view to a bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        // The background is painted first so the saved image is opaque; with no background, white
        // fills the canvas before the view draws itself.
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);

        // Save the bitmap to a file
        adapter.bitmap = bitmap;
        try {
            adapter.imageFile.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(adapter.imageFile);
            // adapter.bitmap is replaced by the watermarked full-size capture, and that is the
            // bitmap the share listener and saveBitmapToGallery read afterwards.
            adapter.bitmap = addWatermark(adapter.bitmap, " @GarviRexApp");

            // Scale the bitmap to 1080x1080
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(adapter.bitmap, 1080, 1080, false);

            scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

            // The temporary file is removed once the bitmap has been written
            if (adapter.imageFile != null) {
                outputStream.flush();
                outputStream.close();
                adapter.imageFile.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Add the image file to the system's media store
        String path = adapter.imageFile.getAbsolutePath();
        try {
            MediaScannerConnection.scanFile(context, new String[]{path}, null, new MediaScanListener(adapter));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return adapter.imageFile;
    }

    /**
     * Writes adapter.bitmap as a JPEG under Pictures/GarviRexApp with a millisecond file name,
     * then shows the path in a toast. adapter.bitmap must be set first; a NullPointerException is
     * not caught here.
     */
    public static void saveBitmapToGallery(BabasahebAdapter babasahebAdapter) {

        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "GarviRexApp");

        // Create the directory if it does not exist
        if (!directory.exists() && !directory.mkdirs()) {
            // Failure here is only logged. createNewFile then throws IOException, which falls into
            // the catch and shows the error toast.
            Log.e("ImagePreviewActivity", "Can't create directory to save the image");
        }

        // Create an image file name
        babasahebAdapter.imagePath = FileNameBuilder.buildFileName(new StringBuilder().append(directory.getPath()), File.separator, ".jpg");
        FileOutputStream out = null;
        File jpegFile = new File(babasahebAdapter.imagePath);
        try {
            jpegFile.createNewFile();
            out = new FileOutputStream(jpegFile);
            babasahebAdapter.bitmap = addWatermark(babasahebAdapter.bitmap, " @GarviRexApp");
            Bitmap savedBitmap = Bitmap.createBitmap(babasahebAdapter.bitmap);
            Bitmap copy = savedBitmap.copy(Bitmap.Config.ARGB_8888, true);

            copy.compress(Bitmap.CompressFormat.JPEG, 100, out);

            out.flush();
            out.close();
            Toast.makeText(babasahebAdapter.context, "Image Save in the Gallary\n"+babasahebAdapter.imagePath, Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(babasahebAdapter.context, "There was an issue saving the image", Toast.LENGTH_SHORT).show();
        }
    }
}
