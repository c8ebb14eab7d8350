/*
 * Shows each Fact as a card with a heading in the chosen language, the fact text at a size scaled
 * to the display width, and copy, download and share buttons. Every bind starts an interstitial ad
 * load and wires new listeners: copy gets the bound position, while download and share get the
 * holder so they can reach its views. The static helpers exchange images through the public
 * bitmap, imageFile and imagePath fields rather than return values, so a later save overwrites an
 * earlier one's fields.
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

import model.Fact;
import app.helper.DimensionCalculator;
import app.display.DisplayHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class FactsAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<Fact> items;
    /**
     * Only "en", "mr" and "hi" set a heading, and matching is case-sensitive. Any other code
     * leaves titleText with the layout's text or what a recycled row last showed, and null makes
     * every bind throw NullPointerException.
     */
    public String language;
    public InterstitialAd interstitialAd;
    /**
     * Written by saveViewToFile with the raw render, then its watermarked version;
     * saveBitmapToGallery reads it and stores yet another watermarked copy here.
     */
    public Bitmap bitmap;
    public File imageFile;

    public String imagePath;

    public FactsAdapter(ArrayList<Fact> items, Context context, String language) {
        this.items = items;
        this.context = context;
        this.language = language;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_facts_row, parent, false);
        FactsViewHolder viewHolder = new FactsViewHolder(view);


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FactsViewHolder viewHolder = (FactsViewHolder) holder;
        viewHolder.itemView.setTag(position);

        final AdRequest adRequest = new AdRequest.Builder().build();
        // A new request starts on every bind, so scrolling that rebinds rows sends repeated loads;
        // the result arrives later on BooksAdLoadCallback, after this method returns.
        InterstitialAd.load(context, context.getResources().getString(R.string.interstitialAd_id), adRequest, new BooksAdLoadCallback(this));


        // Getting Screen Size Dynamically
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = DisplayHelper.getScreenSize(display);
        int width = size.x;


        // Setting Text Size Dynamically
        float quoteTextSize = DimensionCalculator.scaledSize(width, 1.0f, 100f, 1.8f);


        if (language.equals("en")) {
            viewHolder.titleText.setText("Fact-Did You Know?");  // English
        } else if (language.equals("mr")) {
            viewHolder.titleText.setText("तथ्य-तुम्हाला माहित आहे का?");   // Marathi Text
        } else if (language.equals("hi")) {
            viewHolder.titleText.setText("तथ्य-क्या आप जानते हैं?");    // Hindi Text
        }

        // The scaled size goes to factText only; titleText keeps the size set in the layout.
        viewHolder.factText.setTextSize(TypedValue.COMPLEX_UNIT_SP, quoteTextSize);
        viewHolder.factText.setText(items.get(position).text);


        // Copy Click Event
        viewHolder.copyButton.setOnClickListener(new CopyTextClickListener(this,position));

        // Download Image Click Event
        viewHolder.downloadButton.setOnClickListener(new BooksDownloadClickListener(this,viewHolder));

        // Share Image Click Event
        viewHolder.shareButton.setOnClickListener(new BooksShareClickListener(this,viewHolder));

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The id equals the position, so an id marks a slot, not a fact; after items are inserted or
     * removed the same id belongs to a different fact.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }




    public static class FactsViewHolder extends RecyclerView.ViewHolder {
        public TextView factText, titleText;
        public ImageView shareButton, downloadButton, copyButton;
        public CardView cardView;

        public FactsViewHolder(@NonNull View itemView) {
            super(itemView);
            factText = itemView.findViewById(R.id.tv_text);
            titleText = itemView.findViewById(R.id.txt_title);
            copyButton = itemView.findViewById(R.id.iv_copy);
            downloadButton = itemView.findViewById(R.id.iv_download);
            shareButton = itemView.findViewById(R.id.iv_share);
            final ImageView imageView = itemView.findViewById(R.id.ivImage);
            cardView = itemView.findViewById(R.id.card_img);
        }
    }




    /**
     * Needs adapter.bitmap to be set already, as saveViewToFile does. Writes a watermarked JPEG at
     * quality 100 under Pictures/GarviRexApp. A failure to create the folder is only logged.
     * Creating the file then throws IOException, and the error toast shows.
     */
    public static void saveBitmapToGallery(FactsAdapter adapter) {
        File imageDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "GarviRexApp");

        if (!imageDirectory.exists()) {
            if (!imageDirectory.mkdirs()) {
                Log.e("ImagePreviewActivity", "Can't create directory to save the image");
            }
        }

        // FileNameBuilder receives the folder path, the separator and ".jpg"; the resulting path
        // stays on the adapter for the success toast.
        adapter.imagePath = FileNameBuilder.buildFileName(new StringBuilder().append(imageDirectory.getPath()), File.separator, ".jpg");
        new File(adapter.imagePath);
        File imageFile = new File(adapter. imagePath);

        try {
            imageFile.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            int width = adapter.bitmap.getWidth();
            int height = adapter.bitmap.getHeight();

            // The watermarked image replaces the field, so later readers of adapter.bitmap get the
            // marked version.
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
     * adapter.imageFile, then starts a media scan of that path. It returns null only when the
     * folder is absent and mkdirs fails; an IOException while writing is only printed and
     * adapter.imageFile is still returned. The field keeps the full-size watermarked bitmap, not
     * the scaled one.
     */
    public static File saveViewToFile(FactsAdapter adapter, Context context, View view) {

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
        // The createBitmap above throws IllegalArgumentException when the view's width or height
        // is zero, so the view must already be laid out.
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = view.getBackground();
        // Without a background drawable the canvas is filled white first, so areas the view leaves
        // transparent come out white.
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
            // Fixed 1080 by 1080 output ignores aspect ratio, so a 1080 by 540 view is stretched
            // to twice its height; filter false skips smoothing.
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
            MediaScannerConnection.scanFile(context, new String[]{dir}, null, new BooksScanListener(adapter));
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
        // setAlpha must follow setColor, because setColor also sets alpha; 70 of 255 leaves the
        // text about 27% opaque.
        paint.setAlpha(70);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        // Text is centred at x = width / 1.35 with its baseline at y = height / 1.04: for 1080 by
        // 1080 that is x = 800, y ≈ 1038.5. Size 30 is in pixels and does not scale with the
        // image.
        c.drawText(text_watermark, (float) (c.getWidth() / 1.35), (float) (c.getHeight() / 1.04), paint);
        // Return the image watermarked
        return bmp;
    }
}
