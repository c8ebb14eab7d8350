/*
 * Binds a list of quotes into card rows and holds the state that row buttons and ad callbacks
 * share through public fields: the last rendered bitmap, the saved path, the image file and the
 * current interstitial. Each bind starts an interstitial load, and its callback stores the ad back
 * on the adapter. saveViewToFile renders a card into adapter.bitmap and writes a watermarked
 * 1080x1080 PNG. saveBitmapToGallery later writes adapter.bitmap as a JPEG, and QuotesAdCallback
 * runs it once the ad is dismissed or fails to show. saveBitmapToGallery reads adapter.bitmap, so
 * something must have set it first.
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

import app.helper.DimensionCalculator;
import app.display.DisplayHelper;
import model.Quote;

public class QuotesAdapter extends RecyclerView.Adapter<QuotesAdapter.QuoteViewHolder> {
    public     ArrayList<Quote> quotes;

   /**
    * Holds the card last rendered by saveViewToFile; the watermark helpers replace it with stamped
    * copies.
    */
   public Bitmap bitmap;
    public   Context context;
    public   String language;
    public String savedPath;
    public File imageFile;
    /**
     * Set by QuotesAdLoadCallback when an ad loads. It is cleared on a failed load and when
     * QuotesAdCallback sees the ad dismissed or failing to show.
     */
    public InterstitialAd interstitialAd ;

    public QuotesAdapter(ArrayList<Quote> quotes, Context context, String language) {
        this.quotes = quotes;
        this.context = context;
        this.language = language;
    }

    @NonNull
    @Override
    public QuoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_quotesview_row, parent, false);
        return new QuoteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuoteViewHolder holder, int position) {
        holder.itemView.setTag(position);


        // Every bind requests a fresh interstitial, so scrolling through rows issues one load per
        // bound row.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, context.getResources().getString(R.string.interstitialAd_id), adRequest, new QuotesAdLoadCallback(this));



        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // The screen width in pixels and these fixed arguments go to DimensionCalculator, and its
        // result becomes the sp text size for both the quote and the author.
        Point size = DisplayHelper.getScreenSize(display);
        int screenWidth = size.x;
        int screenSize = 1;
        float scaleMin = 100f;
        float scaleMax = 1.8f;

        // Text size derived from the screen width
        float scaledValue = DimensionCalculator.scaledSize(screenWidth, screenSize, scaleMin, scaleMax);


        // Only "en", "mr" and "hi" set a title; any other code leaves the text the row view
        // already had, and a null language throws NullPointerException here.
        if (language.equals("en")) {
            holder.titleText.setText("Quotes");
        } else if (language.equals("mr")) {
            holder.titleText.setText("सुविचार");
        } else if (language.equals("hi")) {
            holder.titleText.setText("अनमोल विचार");
        }
        holder.quoteText.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledValue);
        holder.authorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledValue);
        holder.quoteText.setText(quotes.get(position).text);
        holder.authorText.setText(quotes.get(position).author);
        holder.copyButton.setOnClickListener(new CopyPairClickListener(this, position));
        holder.downloadButton.setOnClickListener(new InterstitialShowClickListener(this, holder));
        holder.shareButton.setOnClickListener(new BookShareClickListener(this, holder));

    }

    /**
     * Returns null only when the Pictures/GarviRexApp folder neither exists nor can be created.
     * Otherwise it returns adapter.imageFile, even if the write below threw.
     */
    public static File saveViewToFile(QuotesAdapter adapter, Context context, View view) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "GarviRexApp");
        File savedFile = null;
        if (folder.exists() || folder.mkdirs()) {
            String path = folder.getPath() + File.separator + ".jpg";
            // The view must already be laid out, because Bitmap.createBitmap below throws
            // IllegalArgumentException for a zero width or height.
            adapter.imageFile = new File(path);

            // Render the view into a bitmap, on a white background if it has none
            Bitmap viewBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(viewBitmap);
            Drawable background = view.getBackground();
            if (background != null) {
                background.draw(canvas);
            } else {
                // Without a background the canvas is filled white first, so the card does not end
                // up with transparent pixels.
                canvas.drawColor(Color.WHITE);
            }
            view.draw(canvas);
            // The plain render is stored before the try, so adapter.bitmap is set even if creating
            // or opening the file fails.
            adapter.bitmap = viewBitmap;
            try {
                adapter.imageFile.createNewFile();
                FileOutputStream fos = new FileOutputStream(adapter.imageFile);
                // The watermark is applied to adapter.bitmap itself, and then a separate 1080x1080
                // copy is written, stretched without keeping the aspect ratio. A 720x540 card, for
                // example, is scaled by 1.5 across and 2 down.
                adapter.bitmap = addWatermark(adapter.bitmap, " @ExampleQuotes");
                Bitmap.createScaledBitmap(adapter.bitmap, 1080, 1080, false)
                        .compress(Bitmap.CompressFormat.PNG, 100, fos);
                if (adapter.imageFile != null) {
                    fos.flush();
                    fos.close();
                    adapter.imageFile.delete();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            String absolutePath = adapter.imageFile.getAbsolutePath();
            try {
                // The scan is given QuotesScanListener, whose callback does nothing, and any
                // exception from starting the scan is only printed.
                MediaScannerConnection.scanFile(context, new String[]{absolutePath}, null, new QuotesScanListener(adapter));
            } catch (Exception e) {
                e.printStackTrace();
            }
            savedFile = adapter.imageFile;
        }
        return savedFile;
    }

    /**
     * Writes adapter.bitmap as a JPEG to the public Pictures/GarviRexApp folder and shows the
     * path in a toast. adapter.bitmap must already be set; a null bitmap is not caught here.
     */
    public static void saveBitmapToGallery(QuotesAdapter adapter) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "GarviRexApp");
        boolean success = true;
        if (!folder.exists()) {
            success = folder.mkdirs();
        }
        // A failed mkdirs is only logged and the method carries on; an IOException from creating
        // or writing the file then goes to the catch, which shows the error toast.
        if (!success) {
            Log.e("ImagePreviewActivity", "Can't create directory to save the image");

        }
        // The path is built by FileNameBuilder from the folder path, the separator and ".jpg", and
        // kept in savedPath for the success toast.
        adapter.savedPath = FileNameBuilder.buildFileName(new StringBuilder().append(folder.getPath()), File.separator, ".jpg");
        new File(adapter.savedPath);
        File imageFile = new File(adapter.savedPath);
        try {
            // Create a file to save the bitmap
            imageFile.createNewFile();
            // Create a FileOutputStream to write the bitmap
            FileOutputStream fos = new FileOutputStream(imageFile);

            // Get the original width and height of the bitmap
            int originalWidth = adapter.bitmap.getWidth();
            int originalHeight = adapter.bitmap.getHeight();

            // The stamped result replaces adapter.bitmap, so the field keeps this mark for any
            // later call.
            adapter.bitmap = addWatermark(adapter.bitmap, " @ExampleQuotes");
            Bitmap  originalBitmap  = Bitmap.createBitmap(adapter.bitmap);
           // A mutable ARGB_8888 copy is what gets compressed, as JPEG at quality 100, a format
           // that stores no alpha channel.
           originalBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);



            // Compress the watermarked bitmap to the FileOutputStream
            originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

            // Flush and close the FileOutputStream
            fos.flush();
            fos.close();
            Toast.makeText(adapter.context, "Image Save in the Gallary" + "\n" + adapter.savedPath, Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(adapter.context, "There was an issue saving the image", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    /**
     * The row's views are looked up once per created holder and reused on every bind; an id
     * missing from layout_quotesview_row leaves its field null.
     */
    public static class QuoteViewHolder extends RecyclerView.ViewHolder {
        public TextView quoteText, authorText;
        public CardView cardView;
        public ImageView downloadButton;
        public ImageView  shareButton;
        public ImageView  copyButton;

        public TextView  titleText;
        public QuoteViewHolder(View view) {
            super(view);
            quoteText = view.findViewById(R.id.tv_text);
            authorText = view.findViewById(R.id.tv_text_auther);
            titleText = view.findViewById(R.id.txt_title);
            copyButton = view.findViewById(R.id.iv_copy);
            downloadButton = view.findViewById(R.id.iv_download);
            shareButton = view.findViewById(R.id.iv_share);
            ImageView background = view.findViewById(R.id.ivImage);
            cardView = view.findViewById(R.id.card_img);
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Draws the text in white at alpha 70 of 255 and size 30 px, centred at x = width/1.35 with
     * its baseline at y = height/1.04. For a 1080x1080 bitmap that is x = 800 and y ≈ 1038, near
     * the lower right corner. The base bitmap comes from createScaledBitmap at the same size, and
     * the source is drawn onto it again before the text.
     */
    public static Bitmap addWatermark(Bitmap bmap, String text) {
        int w = bmap.getWidth();
        int h = bmap.getHeight();

        Bitmap result = Bitmap.createScaledBitmap(bmap, w, h, false);
        Canvas canvas = new Canvas(result);

        canvas.drawBitmap(bmap, 0, 0, null);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(30);
        paint.setAlpha(70);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, (float) (result.getWidth() / 1.35), (float) (result.getHeight() / 1.04), paint);
        return result;
    }


}
