/*
 * Picks one quote at random from a language-specific JSON asset and posts it as a high-priority
 * notification that opens the main activity. showRandomQuote calls loadQuotesJson, which chooses
 * the asset from the language LocaleHelper reports for the context, reads it whole as UTF-8 and
 * returns the text, or null on an I/O error. The parsed "data" array supplies the quote and author
 * of the chosen entry. The indices, quote, author, style and input stream are kept as instance
 * fields and overwritten on each call rather than passed between methods.
 */
package app.quotes;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import com.garvirex.MainActivity;
import com.garvirex.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.app.NotificationCompat;

public class QuoteNotifier {
    public Context context;
    public int currentIndex, randomIndex;
    public String quote, author, language;
    public NotificationCompat.BigTextStyle bigTextStyle;
    public InputStream inputStream;

    public QuoteNotifier(Context context) {
        this.context = context;
    }

    public void showRandomQuote() {

        ArrayList<String> list = new ArrayList<String>();

        try {
            JSONObject jsonObject = new JSONObject(loadQuotesJson());
            JSONArray dataArray = jsonObject.getJSONArray("data");
            Random random = new Random();
            // The result lies between 0 and length minus 1. For example, 10 quotes give an index
            // from 0 to 9.
            randomIndex = random.nextInt(dataArray.length());
            // Every entry is fetched as an object, but the notification is built only at the
            // position equal to randomIndex; with randomIndex 3 only the fourth entry's quote and
            // author are read.
            for (currentIndex = 0; currentIndex < dataArray.length(); currentIndex++) {
                JSONObject current = dataArray.getJSONObject(currentIndex);
                if (randomIndex == currentIndex) {
                    Intent notificationIntent = new Intent(context, MainActivity.class);
                    // FLAG_IMMUTABLE keeps the intent's contents fixed; FLAG_UPDATE_CURRENT reuses
                    // an existing matching pending intent with request code 0 and updates it.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent,
                            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "notify_001");
                    notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                    // The same pending intent serves as the full-screen intent here and as the tap
                    // action below.
                    notificationBuilder.setFullScreenIntent(pendingIntent, true);
                    quote=current.getString("quote");
                    author=current.getString("author");
                    bigTextStyle = new NotificationCompat.BigTextStyle();
                    // The expanded text puts the author on the line below the quote.
                    bigTextStyle.bigText(quote+"\n"+author);
                    bigTextStyle.setBigContentTitle("Important Quotes Of Dr.BR.Ambedkar");
                    notificationBuilder.setContentTitle("Important Quotes Of Dr.BR.Ambedkar");
                    bigTextStyle.setSummaryText("Quotes Of Dr.BR.Ambedkar");
                    notificationBuilder.setContentIntent(pendingIntent);
                    notificationBuilder.setSmallIcon(R.drawable.ic_notification_icon);
                    Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.ic_notification_icon);
                    notificationBuilder.setLargeIcon(largeIcon);
                    notificationBuilder.setColor(Color.BLUE);
                    notificationBuilder.setStyle(bigTextStyle);

                    NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // Notification channels exist from API 26; there a channel is registered and
                    // its id replaces the "notify_001" id passed to the builder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel channel = new NotificationChannel("Your_channel_id",
                                "Channel human readable title",
                                NotificationManager.IMPORTANCE_HIGH);
                        mNotificationManager.createNotificationChannel(channel);
                        notificationBuilder.setChannelId("Your_channel_id");
                    }
                    // The fixed id 0 makes each new quote replace the previous notification
                    // instead of adding another.
                    mNotificationManager.notify(0, notificationBuilder.build());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the quotes asset that matches the current language.
     */
    public final String loadQuotesJson() {
        String json;
        try {
            language = LocaleHelper.getLanguage(context);
            // Each supported language code maps to its own asset file.
            if (language.equals("en")) {
                inputStream = context.getAssets().open("english_quotes.json");
            } else if (language.equals("mr")) {
                inputStream = context.getAssets().open("marathi_quotes.json");
            } else if (language.equals("hi")){
                inputStream = context.getAssets().open("hindi_quotes.json");
            }
            // The buffer is sized by available() and filled by one read(), so the asset is read in
            // a single call.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            // On an I/O failure the caller gets null instead of an exception.
            return null;
        }
        return json;
    }

}
