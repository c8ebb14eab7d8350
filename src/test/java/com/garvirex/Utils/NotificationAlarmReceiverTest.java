/*
 * Calls the notification alarm receiver directly for each kind of alarm, given as the
 * "first_intent" extra "1" to "4", and checks the notification it posts. The four kinds are a day
 * in history, a quote, a contribution and a fact. The expected text shows which language is picked
 * from the saved "language_key" preference.
 */
package com.garvirex.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class NotificationAlarmReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Sends the alarm's broadcast and returns the notification it posts. */
    private Notification alarm(String kind) {
        // onReceive is called directly, not through a broadcast, so it runs synchronously and the
        // notification exists when the next line reads it.
        new Notification_AlarmReceiver().onReceive(app, new Intent(app, Notification_AlarmReceiver.class).putExtra("first_intent", kind));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Every kind is read under notification ID 0, so a second alarm in one test replaces the
        // first.
        Notification notification = shadowOf(manager).getNotification(0);
        assertNotNull(notification);
        return notification;
    }

    private static String bigText(Notification notification) {
        // Big text exists only with a big-text style; without it this line throws a
        // NullPointerException.
        return notification.extras.getCharSequence(NotificationCompat.EXTRA_BIG_TEXT).toString();
    }

    @Test
    public void dayInHistoryShowsTodaysEntryWithShare() {
        Calendar today = Calendar.getInstance();
        int day = today.get(Calendar.DAY_OF_MONTH);
        // Calendar months start at zero, so March 5 reads as "5/3".
        int month = today.get(Calendar.MONTH) + 1;
        Notification notification = alarm("1");
        assertEquals("Special day " + day + "/" + month + " (English)\nOn " + day + "/" + month + " in history (English)", bigText(notification));
        assertEquals("Today In History", notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString());
        assertEquals("Share", notification.actions[0].title.toString());
        assertNotNull(notification.getLargeIcon());

        // After Hindi is saved, the same alarm ends with the Hindi history line.
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putString("language_key", "hi").apply();
        assertTrue(bigText(alarm("1")).endsWith("On " + day + "/" + month + " in history (Hindi)"));
    }

    @Test
    public void quoteShowsARandomQuoteAndItsAuthor() {
        // The quote index is a single digit, and the author line follows on its own line.
        assertTrue(bigText(alarm("2")).matches("Quote [0-9] \\(English\\)\nAuthor [0-9]"));
    }

    @Test
    public void contributionShowsARandomWorkEntry() {
        // The regex allows indexes 0 to 33: single digits, 10 to 29, or 30 to 33.
        assertTrue(bigText(alarm("3")).matches("Contribution ([0-9]|[12][0-9]|3[0-3]) \\(English\\)\nIts story \\d+"));
    }

    @Test
    public void factShowsARandomFactInTheSavedLanguage() {
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putString("language_key", "hi").apply();
        assertTrue(bigText(alarm("4")).matches("Fact \\d+ \\(Hindi\\)"));
    }
}
