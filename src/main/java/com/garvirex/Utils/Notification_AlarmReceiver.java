/*
 * Handles the daily alarm broadcasts and posts one notification, chosen by the "first_intent"
 * extra. "1" shows the history entry for today's day and month, "2" hands off to QuoteNotifier,
 * "3" shows a random entry from a work list, and "4" shows a random fact. Content comes from JSON
 * assets chosen by the language saved through LocaleHelper. A partial wake lock is held across the
 * method so the device stays awake while assets are read and the notification is posted. The
 * branches built here all post with notification id 0 on one channel, so each new notification
 * replaces the previous one.
 */
package com.garvirex.Utils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.PowerManager;
import android.text.format.DateFormat;

import com.garvirex.MainActivity;
import com.garvirex.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Random;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.app.NotificationCompat;

import app.quotes.LocaleHelper;
import app.quotes.NonNullPredicate;
import app.quotes.QuoteNotifier;

public class Notification_AlarmReceiver extends BroadcastReceiver {
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "myapp:tagforclassxyz");
        // The timeout frees the lock after ten minutes if the release at the end is never reached.
        wakeLock.acquire(10*60*1000L /*10 minutes*/);

        // Values "1" to "4" select a branch; any other value posts nothing here and only releases
        // the wake lock.
        String first_intent = intent.getStringExtra("first_intent");

        String language = "";

        if (first_intent.equals("1")) {
            Date date = new Date();
            // The day comes from pattern "dd" and the month from "M", both parsed to int: on 5
            // March, "05" becomes 5 and "3" becomes 3. The month, as a string, is the key of the
            // array read below, and each entry's "date" is compared with the day.
            int currentDay = Integer.parseInt(String.valueOf(DateFormat.format("dd", date)));
            int currentMonth = Integer.parseInt(String.valueOf(DateFormat.format("M", date)));

            JSONArray jsonArray = null;
            String json = null;
            InputStream is = null;

            //get the data from json
            try {
                language = LocaleHelper.getSavedLanguage(context);

                // Hindi reads its own history file.
                if (language.equals("en")) {
                    is = context.getAssets().open("dinvishesh_english.json");
                } else if (language.equals("mr") || language.equals("hi")) {
                    is = context.getAssets().open(language.equals("hi") ? "dinvishesh_hindi.json" : "dinvishesh_marathi.json");
                }
                // The whole asset is read at once, with available() taken as its size.
                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                // UTF-8 decoding keeps the non-ASCII text in the Marathi and Hindi files intact.
                json = new String(buffer, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                JSONObject jsonObject = new JSONObject(json);

                // Asset layout: a top-level object keyed by month number without a leading zero,
                // each key holding an array of objects with "date", "special_day" and "dinvishesh"
                // strings.
                jsonArray = jsonObject.getJSONArray(String.valueOf(currentMonth));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            PendingIntent pendingIntent = null;

            NotificationCompat.Builder mBuilder = null;
            NotificationCompat.BigTextStyle bigText = null;
            String description = null;

            // Scans every entry of the month; if several share today's day, each match rebuilds
            // the builder and style, and the last one wins.
            for (int j = 0; j < jsonArray.length(); j++) {
                try {
                    JSONObject historyEntry = jsonArray.getJSONObject(j);

                    String entryDate = historyEntry.getString("date");
                    String special_day = historyEntry.getString("special_day");
                    String dinvishesh = historyEntry.getString("dinvishesh");

                    int day = Integer.parseInt(entryDate);

                    if (currentDay == day) {
                        Intent openAppIntent = new Intent(context, MainActivity.class);
                        // Tapping the notification opens MainActivity; request code 0 with
                        // FLAG_UPDATE_CURRENT reuses one PendingIntent across calls.
                        pendingIntent = PendingIntent.getActivity(context, 0, openAppIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                        // On Android O and later, this channel id is replaced by the setChannelId
                        // call below.
                        mBuilder = new NotificationCompat.Builder(context, "notify_002");
                        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                        mBuilder.setFullScreenIntent(pendingIntent, true);

                        // description is computed only on Android N and later; below that it stays
                        // null.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            // Uses whichever of the two texts is non-empty. Both present gives
                            // special_day, a newline, then dinvishesh; only one present gives that
                            // one. Both empty falls to the last branch and yields an empty string.
                            if (!special_day.isEmpty() && !dinvishesh.isEmpty()) {
                                description = special_day + "\n" + dinvishesh;
                            } else if (special_day.isEmpty()) {
                                description = dinvishesh;
                            } else {
                                description = special_day;
                            }
                        }

                        bigText = new NotificationCompat.BigTextStyle();
                        bigText.bigText(description);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Titles are set only for "en" and "mr"; a "hi" notification gets the history text
            // without a title from this code.
            if (language.equals("en")) {
                String bigContentTitle = "Today In History";
                String contentTitle = "Today In History";

                bigText.setBigContentTitle(bigContentTitle);
                mBuilder.setContentTitle(contentTitle);

            } else if ((language.equals("mr"))) {

                String bigContentTitle = "जय भीम दिनविशेष";
                String contentTitle = "जय भीम दिनविशेष";

                bigText.setBigContentTitle(bigContentTitle);
                mBuilder.setContentTitle(contentTitle);

            }

            mBuilder.setContentIntent(pendingIntent);
            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.ic_launcher));
            // Vibration waits 500 ms and then vibrates 1000 ms; lights flash red 3000 ms on and
            // 3000 ms off. On Android O and later, the channel's settings take over from these
            // builder values.
            mBuilder.setVibrate(new long[]{500, 1000});
            mBuilder.setLights(Color.RED, 3000, 3000);

            //add the custom action
            mBuilder.addAction(R.drawable.ic_share, "Share", pendingIntent);

            mBuilder.setColor(Color.BLUE);
            mBuilder.setStyle(bigText);

            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Android O and later require a channel; creating one with an id that already exists
            // does not add a duplicate, so running this on every alarm leaves a single channel.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                String NOTIFICATION_CHANNEL_ID = "Your_channel_id";

                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Channel human readable title", NotificationManager.IMPORTANCE_HIGH);

                mNotificationManager.createNotificationChannel(notificationChannel);

                mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            }

            // Id 0 is also used by branches "3" and "4", so this replaces whatever notification
            // they last posted.
            mNotificationManager.notify(0, mBuilder.build());

        } else if (first_intent.equals("2")) {

            QuoteNotifier quoteNotifier = new QuoteNotifier(context);
            // Choosing and posting the quote are left entirely to QuoteNotifier.
            quoteNotifier.showRandomQuote();
        } else if (first_intent.equals("3")) {

            //read JSON file from assets and parse the data
            try {
                String json;
                try {
                    language = LocaleHelper.getSavedLanguage(context);
                    InputStream is;

                    // Both "mr" and "hi" read the Marathi work file.
                    if (language.equals("en")) {
                        is = context.getAssets().open("work_notification_english.json");
                    } else if (language.equals("mr") || language.equals("hi")) {
                        is = context.getAssets().open("work_notification_marathi.json");
                    } else {
                        is = null;
                    }
                    byte[] buffer = new byte[is.available()];

                    is.read(buffer);

                    is.close();

                    json = new String(buffer, "UTF-8");
                } catch (IOException e) {
                    e.printStackTrace();
                    json = null;
                }

                // Expects a top-level object with a "data" array of entries, each holding
                // "first_name" and "last_name" strings.
                JSONObject jsonObject = new JSONObject(json);

                JSONArray jsonArray = jsonObject.getJSONArray("data");

                int min = 0;
                // The array must be non-empty: with length 0, nextInt(0) throws
                // IllegalArgumentException, which the JSONException handler does not catch.
                int max = jsonArray.length()-1;
                // Picks an index from 0 to length-1, so every draw matches an entry.
                int randomNumber = new Random().nextInt((max - min) + 1) + min;

                // The loop only locates the entry at randomNumber; one iteration matches, so each
                // alarm posts one notification.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject workEntry = jsonArray.getJSONObject(i);

                    if(randomNumber == i) {
                        Intent openAppIntent = new Intent(context, MainActivity.class);
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, openAppIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                        // As in branch "1", this channel id is replaced on Android O and later.
                        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "notify_001");
                        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                        mBuilder.setFullScreenIntent(pendingIntent, true);

                        String first_name = workEntry.getString("first_name");
                        String last_name = workEntry.getString("last_name");

                        String description = null;

                        // Stream and Collectors need Android N, so below it description stays
                        // null. The two fields go through NonNullPredicate and are joined with a
                        // newline: "A" and "B" become "A\nB".
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            description = Stream.of(first_name,last_name)
                                    .filter(NonNullPredicate.INSTANCE)
                                    .collect(Collectors.joining("\n"));
                        }

                        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
                        bigText.bigText(description);

                        // Titles and summary are fixed English text, whatever the saved language.
                        String bigContentTitle = "Contribution Of BR Ambedkar Toward Society";
                        String contentTitle = "Contribution Of BR Ambedkar Toward Society";
                        String summaryText = "Contibution Of DR.BR Ambedkar";

                        bigText.setBigContentTitle(bigContentTitle);
                        mBuilder.setContentTitle(contentTitle);
                        bigText.setSummaryText(summaryText);

                        mBuilder.setContentIntent(pendingIntent);
                        mBuilder.setSmallIcon(R.drawable.ic_notification_icon);
                        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                                R.drawable.ic_notification_icon));
                        mBuilder.setColor(Color.BLUE);
                        mBuilder.setStyle(bigText);

                        NotificationManager mNotificationManager =
                                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            String NOTIFICATION_CHANNEL_ID = "Your_channel_id";

                            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Channel human readable title", NotificationManager.IMPORTANCE_HIGH);

                            mNotificationManager.createNotificationChannel(notificationChannel);
                            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
                        }

                        mNotificationManager.notify(0, mBuilder.build());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if(first_intent.equals("4")) {

            //read JSON file from assets and parse the data
            try {
                String json;
                try {
                    language = LocaleHelper.getSavedLanguage(context);
                    InputStream is;

                    // Unlike branch "3", each of the three languages reads its own fact file.
                    if (language.equals("en")) {
                        is = context.getAssets().open("fact_notification_english.json");
                    } else if (language.equals("mr")) {
                        is = context.getAssets().open("fact_notification_marathi.json");
                    } else if (language.equals("hi")) {
                        is = context.getAssets().open("fact_notification_hindi.json");
                    } else {
                        is = null;
                    }
                    byte[] buffer = new byte[is.available()];

                    is.read(buffer);

                    is.close();

                    json = new String(buffer, "UTF-8");
                } catch (IOException e) {
                    e.printStackTrace();
                    json = null;
                }

                // Expects a "data" array of objects with a "fact" string; as in branch "3", an
                // empty array makes nextInt throw.
                JSONObject jsonObject = new JSONObject(json);

                JSONArray jsonArray = jsonObject.getJSONArray("data");

                int min = 0;
                int max = jsonArray.length()-1;
                // Picks an index from 0 to length-1. For example, 10 entries give 0 to 9.
                int randomNumber = new Random().nextInt((max - min) + 1) + min;

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject factEntry = jsonArray.getJSONObject(i);

                    if(randomNumber == i) {
                        Intent openAppIntent = new Intent(context, MainActivity.class);
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, openAppIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "notify_001");
                        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                        mBuilder.setFullScreenIntent(pendingIntent, true);

                        // The fact text goes straight into the expanded style, with no API-level
                        // check, unlike the joined description in branch "3".
                        String fact = factEntry.getString("fact");

                        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
                        bigText.bigText(fact);

                        String bigContentTitle = "Intresting & Unknown Facts about Dr.BR Ambedkar";
                        String contentTitle = "Intresting & Unknown Facts about Dr.BR Ambedkar";
                        String summaryText = "Facts about Dr.BR Ambedkar";

                        bigText.setBigContentTitle(bigContentTitle);
                        mBuilder.setContentTitle(contentTitle);
                        bigText.setSummaryText(summaryText);

                        mBuilder.setContentIntent(pendingIntent);
                        mBuilder.setSmallIcon(R.drawable.ic_notification_icon);
                        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                                R.drawable.ic_notification_icon));
                        mBuilder.setColor(Color.BLUE);
                        mBuilder.setStyle(bigText);

                        NotificationManager mNotificationManager =
                                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            String NOTIFICATION_CHANNEL_ID = "Your_channel_id";

                            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Channel human readable title", NotificationManager.IMPORTANCE_HIGH);

                            mNotificationManager.createNotificationChannel(notificationChannel);
                            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
                        }

                        mNotificationManager.notify(0, mBuilder.build());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Releases the lock taken at the start once the chosen notification has been posted or
        // skipped.
        wakeLock.release();
    }
}
