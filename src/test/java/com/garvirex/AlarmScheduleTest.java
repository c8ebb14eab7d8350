/*
 * Checks that the app's four daily alarms land today or tomorrow depending on the local hour at
 * start, both from the main activity and from the notification service. Each test first shifts the
 * JVM's default time zone with atHour so the current instant reads as a chosen whole hour. It then
 * starts the component and reads the alarms Robolectric recorded, and restoreZone puts the zone
 * back afterwards.
 */
package com.garvirex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.garvirex.Utils.MyNotificationService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class AlarmScheduleTest {

    /**
     * Captured when the test instance is built, before any test shifts the default zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        // The default zone is JVM-wide, so without this later tests would run at the shifted hour.
        TimeZone.setDefault(zone);
    }

    /** Puts the clock at the given local time of day by choosing the time zone, and starts the app. */
    private List<Calendar> alarmsWhenStartedAt(int hour) {
        // The zone must be set before the activity starts, so any time it derives from the default
        // zone sees the chosen hour.
        atHour(hour);
        return times(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    private static void atHour(int hour) {
        long now = System.currentTimeMillis();
        long utcMinutes = (now / 60000) % (24 * 60);
        // Java's % can be negative, so adding a day and taking % again keeps the offset in 0..1439
        // minutes. Example: UTC 10:30 is 630 minutes; for hour 7, (420 - 630) % 1440 is -210, and
        // adding 1440 gives 1230.
        long offset = ((hour * 60 - utcMinutes) % (24 * 60) + 24 * 60) % (24 * 60);
        // Offsets past twelve hours are folded back: 1230 becomes -210, a zone 3:30 behind UTC,
        // where local time is 07:00 plus the current seconds.
        if (offset > 12 * 60) {
            offset -= 24 * 60;
        }
        TimeZone.setDefault(new SimpleTimeZone((int) offset * 60000, "alarm-test"));
    }

    /** The first trigger of each alarm set, each of which must repeat once a day. */
    private static List<Calendar> times(Context context) {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        List<Calendar> times = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            // Fails the test if any recorded alarm does not repeat daily.
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
            // Calendar.getInstance uses the shifted default zone, so the day fields read as local
            // days.
            Calendar time = Calendar.getInstance();
            time.setTimeInMillis(alarm.getTriggerAtMs());
            times.add(time);
        }
        return times;
    }

    /** Each of the alarms is set for the day this many days from today. */
    private static void assertAllOnDay(List<Calendar> times, int daysAhead) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysAhead);
        // Exactly four alarms are expected, and only their day of year is compared, in the default
        // zone.
        assertEquals(4, times.size());
        for (Calendar time : times) {
            assertEquals(day.get(Calendar.DAY_OF_YEAR), time.get(Calendar.DAY_OF_YEAR));
        }
    }

    @Test
    public void passedAlarmsMoveToTomorrow() {
        assertAllOnDay(alarmsWhenStartedAt(21), 1);
    }

    @Test
    public void alarmsStillAheadTodayAreAllSetForToday() {
        assertAllOnDay(alarmsWhenStartedAt(7), 0);
    }

    @Test
    public void serviceSetsAllFourAlarmsAheadOfALateStart() {
        atHour(21);
        assertAllOnDay(times(Robolectric.buildService(MyNotificationService.class).create().startCommand(0, 1).get()), 1);
    }
}
