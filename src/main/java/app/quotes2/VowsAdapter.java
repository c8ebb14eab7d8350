/*
 * Shows each VowItem as a card with its id as title and its vow as subtitle, the title sized to
 * the display width, and copy, download, share and convert buttons. Every bind starts an
 * interstitial load through InterstitialLoadCallback2 and wires new listeners: copy gets the
 * position, download and share the holder, convert a NoOpClickListener. The static helpers pass
 * images through the public bitmap, imageFile and imagePath fields, so each save overwrites the
 * previous one's fields.
 */
package app.quotes2;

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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import model.VowItem;
import app.helper.DimensionCalculator;
import app.display.DisplayHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class VowsAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<VowItem> items;
    /**
     * Set to the loaded ad or to null by InterstitialLoadCallback2; since each bind starts a load,
     * it holds whichever result arrived last.
     */
    public InterstitialAd interstitialAd;
    /**
     * Holds the render from saveViewToFile, replaced there by its watermarked version and again by
     * saveBitmapToGallery. saveBitmapToGallery throws NullPointerException, which its IOException
     * catch does not handle, if this was never set.
     */
    public Bitmap bitmap;
    public File imageFile;

    public String imagePath;


    public VowsAdapter(ArrayList<VowItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_vows_row, parent, false);
        VowsViewHolder viewHolder = new VowsViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VowsViewHolder viewHolder = (VowsViewHolder) holder;
        viewHolder.itemView.setTag(position);

        final AdRequest adRequest = new AdRequest.Builder().build();
        // Runs on every bind, so scrolling back over rows sends new ad requests; each load
        // completes after this method returns.
        InterstitialAd.load(context, context.getResources().getString(R.string.interstitialAd_id), adRequest, new InterstitialLoadCallback2(this));


        // Getting Screen Size Dynamically
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = DisplayHelper.getScreenSize(display);
        int width = size.x;


        // Setting Text Size Dynamically
        float quoteTextSize = DimensionCalculator.scaledSize(width, 1.0f, 100f, 1.8f);

        // The scaled size goes to titleText only; subtitleText keeps the size from the layout.
        viewHolder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, quoteTextSize);

        viewHolder.titleText.setText(items.get(position).id);
        viewHolder.subtitleText.setText(items.get(position).vow);
        // Copy Click Event
        viewHolder.copyButton.setOnClickListener(new CopyClickListener(this,position));

        // Download Image Click Event
        viewHolder.downloadButton.setOnClickListener(new ImageDownloadClickListener(this,viewHolder));

        // Share Image Click Event
        viewHolder.shareButton.setOnClickListener(new ImageShareClickListener(this,viewHolder));

        // convert to image
        viewHolder.convertButton.setOnClickListener(new NoOpClickListener(this));

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The position serves as the id, so ids name list slots; inserting or removing items shifts
     * which vow each id refers to.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }




    public static class VowsViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, subtitleText;
        public ImageView shareButton, downloadButton, copyButton, convertButton;
        public CardView cardView;

        public VowsViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_text);
            subtitleText = itemView.findViewById(R.id.txt_pratidhnya);
            copyButton = itemView.findViewById(R.id.iv_copy);
            downloadButton = itemView.findViewById(R.id.iv_download);
            shareButton = itemView.findViewById(R.id.iv_share);
            final ImageView imageView = itemView.findViewById(R.id.ivImage);
            convertButton = itemView.findViewById(R.id.iv_convert_img);
            cardView = itemView.findViewById(R.id.card_img);
        }
    }




    /**
     * Needs adapter.bitmap to be set already, as saveViewToFile does. Writes a watermarked JPEG at
     * quality 100 under Pictures/GarviRexApp. If the folder can't be made, the file creation
     * throws IOException and the error toast shows.
     */
    public static void saveBitmapToGallery(VowsAdapter adapter) {
        File imageDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "GarviRexApp");
        if (!imageDirectory.exists()) {
            if (!imageDirectory.mkdirs()) {
                Log.e("ImagePreviewActivity", "Can't create directory to save the image");
            }
        }
        // FileNameBuilder receives the folder path, the separator and ".jpg"; the resulting path
        // stays on the adapter for the toast.
        adapter.imagePath = FileNameBuilder.buildFileName(new StringBuilder().append(imageDirectory.getPath()), File.separator, ".jpg");
        new File(adapter.imagePath);
        File imageFile = new File(adapter. imagePath);

        try {
            imageFile.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            int width = adapter.bitmap.getWidth();
            int height = adapter.bitmap.getHeight();

            adapter.bitmap = addWatermark(adapter.bitmap, " @GarviRexApp");
            Bitmap originalBitmap = Bitmap.createBitmap(adapter.bitmap);
            originalBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
            // JPEG stores no alpha channel, so any transparency is flattened; 100 is the highest
            // quality setting.
            originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            Toast.makeText(adapter.context,"Image Save in the Gallary\n"+adapter. imagePath,Toast.LENGTH_LONG).show();

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(adapter.context,"There was an issue saving the image",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Renders view into adapter.bitmap, watermarks it and encodes a 1080 by 1080 scaled copy into
     * adapter.imageFile, then starts a media scan. It returns null only when the folder is absent
     * and mkdirs fails; an IOException while writing is printed and adapter.imageFile is still
     * returned. The field keeps the full-size watermarked bitmap.
     */
    public static File saveViewToFile(VowsAdapter adapter, Context context, View view) {

        File saveLocation = new File(  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "GarviRexApp");
        if (!saveLocation.exists()) {
            boolean dirCreated = saveLocation.mkdirs();
            if (!dirCreated) {
                return null;
            }
        }
        // Creating File
        adapter.imageFile = new File(FileNameBuilder.buildFileName(new StringBuilder().append(saveLocation.getPath()), File.separator, ".jpg"));

        // Converting View to bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // The createBitmap above throws IllegalArgumentException when the view has zero width or
        // height, so call this only after layout.
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = view.getBackground();
        // A view with no background drawable gets a white fill first, so its transparent areas
        // come out white.
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        adapter.bitmap = bitmap;

        // Saving
        FileOutputStream fos = null;
        try {
            adapter.imageFile.createNewFile();
            fos = new FileOutputStream(adapter.imageFile);
            adapter.bitmap = addWatermark(adapter.bitmap, " @GarviRexApp");
            // Fixed 1080 by 1080 output ignores aspect ratio: a 720 by 1280 view is widened by 1.5
            // and shortened to about 0.84 of its height, and filter false skips smoothing.
            Bitmap finalBitmap = Bitmap.createScaledBitmap(adapter.bitmap,1080,1080,false);
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            if (adapter.imageFile != null) {
                fos.flush(); fos.close();
                adapter.imageFile.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        String dir = adapter.imageFile.getAbsolutePath();
        try {
            // The scan runs asynchronously, ScanCompletedListener takes no action when it
            // finishes, and a failure to start is only printed.
            MediaScannerConnection.scanFile(context, new String[]{dir}, null, new ScanCompletedListener(adapter));
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return adapter.imageFile;
    }
    /**
     * Draws text_watermark over a same-size bitmap built from source and returns that bitmap;
     * source is drawn first so the text lies on top.
     */
    public static Bitmap addWatermark(Bitmap source, String text_watermark) {
        int w, h;
        Canvas c;
        Paint paint;
        Bitmap bmp;
        w = source.getWidth();
        h = source.getHeight();
        // Create the new bitmap
        bmp = Bitmap.createScaledBitmap(source, w, h, false);
        c = new Canvas(bmp);
        // Draw source image
        c.drawBitmap(source, 0, 0, null);
        // Draw watermark
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(30);
        // setAlpha comes after setColor because setColor also sets alpha; 70 of 255 gives about
        // 27% opacity.
        paint.setAlpha(70);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        // Text is centred at x = width / 1.35 with its baseline at y = height / 1.04, so for 1080
        // by 1080 that is x = 800, y ≈ 1038.5. Size 30 stays fixed in pixels.
        c.drawText(text_watermark, (float) (c.getWidth() / 1.35), (float) (c.getHeight() / 1.04), paint);
        // Return the image watermarked
        return bmp;
    }
}
