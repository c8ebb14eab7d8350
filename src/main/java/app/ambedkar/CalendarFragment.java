/*
 * Shows the calendar entry for a day, read from a JSON asset chosen by the app language, lets the
 * user pick another date, and saves or shares a watermarked picture of the layout. onCreateView
 * applies the locale, fills in today, calls updateDayEvents and wires the four click handlers;
 * updateDayEvents gets its text from readEventsJson and matches on the dayOfMonth and monthOfYear
 * fields. captureView draws mainLayout, watermarks it through addWatermark and stores the result
 * in screenBitmap, which saveImage and getShareUri then read, so it has to run before them. Saving
 * and sharing first check WRITE_EXTERNAL_STORAGE and request it with code 200, which
 * onRequestPermissionsResult handles.
 */
package app.ambedkar;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.garvirex.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.quotes.LocaleHelper;
import app.gallery.GalleryRefresher;
import app.quotes2.FileNameBuilder;

public class CalendarFragment extends Fragment {

    public View rootView;
    public TextView specialDayView, descriptionView,instaLinkView;
    public FrameLayout mainLayout;
    public FloatingActionButton calendarButton, downloadButton,shareButton;
    /**
     * Entries of the current month from the asset; each successful parse in updateDayEvents
     * replaces it, and a failed parse leaves the previous array in place for the loop that
     * follows.
     */
    public JSONArray dayEvents;
    public JSONObject eventObject;
    /**
     * dayOfMonth and monthOfYear are 1-based, so monthOfYear runs 1 to 12 and serves as the JSON
     * key; itemIndex is the loop counter of updateDayEvents, and captureView sets imageWidth and
     * imageHeight to 1080 and 1512.
     */
    public int dayOfMonth, monthOfYear,itemIndex,year,imageWidth,imageHeight;
    public String languageCode,dateText,imagePath,specialDay,dayDescription,dateKey;
    public InputStream eventsStream;
    /**
     * The watermarked capture at the view's own size, written by captureView and read by saveImage
     * and getShareUri.
     */
    public Bitmap screenBitmap;
    public TextView todayDateView;
    public DatePickerDialog datePickerDialog;
    public File imageFile;


    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The saved language becomes the default locale and the resource configuration before
        // inflating, so the layout's strings resolve in that language.
        languageCode = LocaleHelper.getLanguage(getContext());
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getContext().getResources().updateConfiguration(config, getContext().getResources().getDisplayMetrics());
        rootView = inflater.inflate(R.layout.layout_calendermain_view,
                container, false);

        todayDateView=rootView.findViewById(R.id.text_todaydate);
        TextView dayOfWeekView = rootView.findViewById(R.id.mTextDayOfWeek);
        specialDayView = rootView.findViewById(R.id.txt_first_name);
        descriptionView = rootView.findViewById(R.id.txt_second_name);
        instaLinkView = rootView.findViewById(R.id.txt_insta_link);
        mainLayout = rootView.findViewById(R.id.linear_main);
        calendarButton = rootView.findViewById(R.id.fab_calender);
        downloadButton = rootView.findViewById(R.id.fab_download);
        shareButton = rootView.findViewById(R.id.fab_share);


        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMMM-yyyy",
                Locale.forLanguageTag(languageCode));
        Date today = new Date();
        // Today's day, month number and year come from DateFormat patterns parsed to int, e.g.
        // "07" becomes 7, and "M" gives 5 for the fifth month with no leading zero, the same form
        // as the month keys in the events asset.
        dayOfMonth = Integer.parseInt(String.valueOf(DateFormat.format("dd",   today)));
        monthOfYear = Integer.parseInt(String.valueOf(DateFormat.format("M",   today)));
        year = Integer.parseInt(String.valueOf(DateFormat.format("yyyy",   today)));
        String month = String.valueOf(DateFormat.format("MMMM", today));
        // The first label reads day-monthName-year with no leading zero on the day, while dates
        // picked later show as dd/M/yyyy.
        dateText=(dayOfMonth+"-"+month+"-"+year);
        todayDateView.setText(dateText);

        updateDayEvents();
        calendarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh Calendar is built on every tap, so the picker always opens on the
                // current date rather than the last one picked.
                Calendar calendar = Calendar.getInstance();

                // on below line we are getting
                // our day, month and year.
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                datePickerDialog = new DatePickerDialog(getContext(), R.style.DialogTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                SimpleDateFormat sdf = new SimpleDateFormat("dd/M/yyyy");
                                Calendar selectedDate = Calendar.getInstance();
                                selectedDate.set(year, monthOfYear, dayOfMonth);
                                dateText=sdf.format(selectedDate.getTime());
                                todayDateView.setText(dateText);
                                // The picker reports months 0 to 11; adding 1 matches the 1-to-12
                                // keys, e.g. index 4 looks up key "5". Only day and month are
                                // stored, so the picked year changes the label but not the entry
                                // shown.
                                CalendarFragment.this.monthOfYear=monthOfYear+1;
                                CalendarFragment.this.dayOfMonth=dayOfMonth;
                                // If the new day has no entry, the text views keep the previous
                                // day's text, because updateDayEvents writes only on a match.
                                updateDayEvents();
                            }
                        }, year, month, day);
                datePickerDialog.show();
            }
        });


        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permission is checked on every tap; when it is missing, the request is sent and
                // the tap ends there, so nothing is saved until the user taps again after
                // granting.
                Boolean writeExternalStorage = (ContextCompat.checkSelfPermission(getContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_GRANTED);
                if (!writeExternalStorage) {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                } else {
                    // saveImage then writes the watermarked, unscaled bitmap as a JPEG of its own,
                    // beside the 1080x1512 PNG.
                    File imageFile = captureView(CalendarFragment.this,getActivity(), mainLayout);
                    // captureView returns null only when the Pictures subfolder neither exists nor
                    // can be created; a write error inside it still returns the file.
                    if (imageFile != null) {
                        GalleryRefresher.isNetworkAvailable(getActivity());
                        saveImage(CalendarFragment.this);
                    }
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), "Fab share click", Toast.LENGTH_SHORT).show();
                Boolean writeExternalStorage = (ContextCompat.checkSelfPermission(getContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_GRANTED);
                if (!writeExternalStorage) {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                } else {
                // Any exception from capturing, writing the share copy or starting the chooser is
                // caught here and dropped, leaving only the toast shown above.
                try{
                    File imageFile = captureView(CalendarFragment.this,getContext(), mainLayout);
                    if (imageFile != null) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    // getShareUri reads screenBitmap, set just above by captureView, writes a
                    // separate square copy of it and returns a FileProvider content URI, or null
                    // if that write failed.
                    intent.putExtra(Intent.EXTRA_STREAM, getShareUri(screenBitmap));
                    startActivity(Intent.createChooser(intent, "Share Image with"));
                   }
                }catch (Exception e){
                }
                }
            }
        });

        instaLinkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the package makes the intent open in the Instagram app; when that app is
                // absent, startActivity throws ActivityNotFoundException and the same address is
                // opened with no package, so any browser can take it.
                Uri uri = Uri.parse("https://www.instagram.com/example_account/");
                Intent launchIntent = new Intent(Intent.ACTION_VIEW, uri);
                launchIntent.setPackage("com.instagram.android");
                try {
                    startActivity(launchIntent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.instagram.com/example_account/")));
                }
            }
        });
        return rootView;
    }

    /**
     * Parses the whole asset again on each call, takes the array stored under the month number as
     * a string and scans every entry; each entry whose "date" parses to dayOfMonth writes its
     * special_day and dinvishesh text into the two views, so among duplicates the last one wins.
     * For example, monthOfYear 5 and dayOfMonth 14 read array "5" and match a "date" of "14" or
     * "014".
     */
    public final void updateDayEvents() {
        try {
            eventObject = null;
            String eventsJson = readEventsJson();
            JSONObject eventsObject = new JSONObject(eventsJson);
            dayEvents = eventsObject.getJSONArray(String.valueOf(monthOfYear));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        for (itemIndex = 0; itemIndex < dayEvents.length(); itemIndex++) {
            try {
                eventObject = dayEvents.getJSONObject(itemIndex);
                try {
                    // All three keys are read before the date comparison, so an entry missing any
                    // of them is logged and skipped even when its date matches.
                    dateKey = eventObject.getString("date");
                    specialDay = eventObject.getString("special_day");
                    dayDescription = eventObject.getString("dinvishesh");

                    if (dayOfMonth==(Integer.parseInt(dateKey))) {
                        specialDayView.setText(specialDay);
                        descriptionView.setText(dayDescription);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static, so it writes its results into the fragment passed in: imageFile, screenBitmap and
     * the size fields. It draws the view onto an ARGB_8888 bitmap at its laid-out size, watermarks
     * that bitmap, writes a 1080x1512 copy to a new file under Pictures/BR_Ambedkar_App and asks
     * the media scanner to index it.
     */
    public static File captureView(CalendarFragment calendar,Context context, View view) {
        File screenshotFile = null;
        File saveDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "BR_Ambedkar_App");
        if (saveDir.exists() || saveDir.mkdirs()) {
            // The file is named by the time, so every capture keeps its own file.
            String imagePath = FileNameBuilder.buildFileName(new StringBuilder().append(saveDir.getPath()), File.separator, ".jpg");
            calendar.imageFile = new File(imagePath);
            // The view must already be laid out: a width or height of 0 makes Bitmap.createBitmap
            // throw IllegalArgumentException.
            Bitmap bitmap=Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Drawable bgDrawable =view.getBackground();
            // With no background the canvas is filled white, so transparent areas come out white
            // rather than black when saveImage later writes this bitmap as JPEG, which has no
            // alpha.
            if (bgDrawable!=null)
                bgDrawable.draw(canvas);
            else
                canvas.drawColor(Color.WHITE);
            view.draw(canvas);
            calendar.screenBitmap = bitmap;
            FileOutputStream fos;
            try {
                calendar.imageFile.createNewFile();
                fos = new FileOutputStream(calendar.imageFile);
                calendar.imageWidth = 1080;
                calendar.imageHeight = 1512;
                // Replacing screenBitmap with the watermarked version means that saveImage and the
                // share copy carry the watermark too.
                calendar.screenBitmap=addWatermark(calendar.screenBitmap," @ DR.BR.Ambedkar Android App");
                // Scaling ignores the aspect ratio and uses no filtering: a 720x1000 view is
                // stretched by 1.5 across and 1.512 down to reach 1080x1512. PNG ignores the
                // quality value of 100.
                Bitmap resizedBitmap = Bitmap.createScaledBitmap(calendar.screenBitmap, calendar.imageWidth, calendar.imageHeight, false);
                resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            String[] paths = new String[] {calendar.imageFile.getAbsolutePath()};
            try {
                MediaScannerConnection.scanFile(context, paths, null, new MediaScanListener(calendar));
            } catch (Exception e) {
                e.printStackTrace();
            }
            screenshotFile = calendar.imageFile;
        }
        return screenshotFile;
    }

    /**
     * Writes a PNG named with the current milliseconds into the app's own external Pictures folder
     * and turns it into a content URI through FileProvider. The authority "com.garvirex" must
     * match the provider declared for the app, or getUriForFile throws IllegalArgumentException,
     * which reaches the caller.
     */
    public Uri getShareUri(Bitmap bitmap)
    {
        Uri uri = null;
        try {
            File file = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "BR_Ambedkar_App" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // The source is the full-size capture, not the 1080x1512 file, and it is squeezed to a
            // square: a 720x1000 capture is scaled by 1.5 across and 1.08 down.
            Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, 1080, 1080, false);
            bitmap1.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            uri = FileProvider.getUriForFile(getContext(), "com.garvirex", file);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return uri;
    }

    /**
     * Only request code 200 is handled. A grant does nothing more, so the user repeats the save or
     * share; a denial shows a toast and, when a rationale is due, a dialog whose OK asks again
     * with the same code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {

        switch (requestCode) {
            case 200:
                if (grantResults.length > 0) {

                    Boolean writeExternalStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                    if (!writeExternalStorage) {

                        Toast.makeText(getContext(), "Permission Denied, Check Allow the Permission ",
                                Toast.LENGTH_SHORT).show();

                        // This returns false once the user has chosen not to be asked again, and
                        // then only the toast is shown.
                        if (shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            showMessageOKCancel("You need to allow access to the permissions",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                    200);
                                        }
                                    });
                            return;
                        }
                        return;
                    }
                }
                break;
        }
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    //For BG Watermark

    public static Bitmap addWatermark(Bitmap original, String watermarkText) {
        // Draws the original onto a bitmap of the same size, then writes the text, doubled with
        // three spaces between, four times at fixed pixel positions on a canvas rotated 30 degrees
        // about the top-left corner. The positions do not depend on the bitmap size, so on small
        // captures some copies fall outside and are clipped.
        int width = original.getWidth();
        int height = original.getHeight();

        Bitmap result = Bitmap.createScaledBitmap(original, width, height, false);

        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(original, 0, 0, null);

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(40);
        // setAlpha has to come after setColor, because setColor(Color.WHITE) also sets alpha to
        // 255; 40 of 255 is about 16% opacity.
        paint.setAlpha(40); // Set transparency (0-255)
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        // Rotate the canvas and draw the text
        float angle = 30; // Change this to adjust the rotation angle
        // Rotation is clockwise about (0,0), so the coordinates below are in the rotated frame:
        // (1000,100) lands near (816,587) on the bitmap and (1100,800) near (553,1243).
        canvas.rotate(angle);
        float xPos = 1000; // Change this to adjust the X position
        float yPos = 100; // Change this to adjust the Y position
        canvas.drawText(watermarkText+"   "+watermarkText, xPos, yPos, paint);

        // Draw additional watermarks
        float[] positions = {800, 400, 1100, 800, 800, 1200}; // Adjust these values for other watermarks
        // positions holds x,y pairs read two at a time; an odd length would put positions[i + 1]
        // out of bounds on the last step.
        for (int i = 0; i < positions.length; i += 2) {
            xPos = positions[i];
            yPos = positions[i + 1];
            canvas.drawText(watermarkText+"   "+watermarkText, xPos, yPos, paint);
        }

        return result;
    }

    /**
     * Writes screenBitmap as a JPEG at quality 100 to another new file in the same Pictures
     * folder, so it must follow captureView. Success shows a toast with the path; an IOException
     * shows an error toast instead.
     */
    public static void saveImage(CalendarFragment calendar) {
        //Create Path to save Image
        File path = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "BR_Ambedkar_App"); //Creates the app folder under Pictures
        // A folder that cannot be created is only logged; createNewFile below then throws
        // IOException and the error toast appears.
        if (!path.exists() && !path.mkdirs())
            Log.e("ImagePreviewActivity", "Can't create directory to save the image");
        calendar.imagePath = FileNameBuilder.buildFileName(new StringBuilder().append(path.getPath()), File.separator, ".jpg");
        File imageFile = new File(calendar.imagePath);
        OutputStream fout;
        try {
            imageFile.createNewFile();
            fout = new FileOutputStream(imageFile);

            Bitmap bmp = Bitmap.createBitmap(calendar.screenBitmap);
            bmp = bmp.copy(Bitmap.Config.ARGB_8888, true);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.flush();
            fout.close();
            Toast.makeText(calendar.getContext(), "Image Save in the Gallary\n"+ calendar.imagePath,
                    Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(calendar.getContext(), "There was an issue saving the image",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the asset for the current language: only "en", "mr" and "hi" select a file. The buffer
     * is sized by available(), relying on the asset stream to report its full length, and is
     * filled by one read, then decoded as UTF-8; an IOException gives null.
     */
    public final String readEventsJson() {
        try {
            languageCode = LocaleHelper.getLanguage(getContext());
            if (languageCode.equals("en")) {
                eventsStream = getContext().getAssets().open("dinvishesh_english.json");
            } else if (languageCode.equals("mr")) {
                eventsStream = getContext().getAssets().open("dinvishesh_marathi.json");
            } else if (languageCode.equals("hi")) {
                eventsStream = getContext().getAssets().open("dinvishesh_hindi.json");
            }
            byte[] buffer = new byte[eventsStream.available()];
            eventsStream.read(buffer);
            eventsStream.close();
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
