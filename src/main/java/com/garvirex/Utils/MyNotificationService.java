/*
 * Registers four repeating daily alarms, at 05:00, 07:00, 08:00 and 12:00 local time, that
 * broadcast to Notification_AlarmReceiver. Each alarm carries a "first_intent" extra ("3", "1",
 * "4" and "2" respectively), and the receiver uses it to choose which notification to build. Each
 * uses its own PendingIntent request code, so the four do not replace one another. The service
 * returns START_STICKY, so a system restart runs onStartCommand again and reschedules them.
 * Scheduling with an equal PendingIntent replaces the earlier alarm rather than adding a second
 * one.
 */
package com.garvirex.Utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.IBinder;

import com.garvirex.MainActivity;

import java.util.Calendar;

import android.app.Service;

public class MyNotificationService extends Service {
    public MyNotificationService() {
        new MainActivity();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound to.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //setup the scheduler
        Calendar alarmStartTime = Calendar.getInstance();

        // Today at 07:00:00 in the device's time zone; only hour, minute and second are reset, so
        // the millisecond field keeps its current value. If 07:00 has passed, the start moves to
        // tomorrow: at 09:30 the first alarm is set for 07:00 the next day.
        alarmStartTime.set(Calendar.HOUR_OF_DAY, 7);
        alarmStartTime.set(Calendar.MINUTE, 00);
        alarmStartTime.set(Calendar.SECOND, 0);
        if (alarmStartTime.before(Calendar.getInstance()))
            alarmStartTime.add(Calendar.DATE, 1);

        Long timeOffset = System.currentTimeMillis();
        Long timeOfScheduler = alarmStartTime.getTimeInMillis();

        // After the roll-forward above, the start time lies ahead of now, so this check passes and
        // setRepeating is not handed a start time in the past.
        if (timeOffset <= timeOfScheduler) {
            Intent alarmIntent = new Intent(MyNotificationService.this, Notification_AlarmReceiver.class);
            alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The receiver reads this extra to pick its branch; "1" selects the day-in-history
            // notification.
            alarmIntent.putExtra("first_intent", "1");

            // Request code 0 belongs to this alarm alone; with FLAG_UPDATE_CURRENT, sharing a code
            // with another block would overwrite this block's extra in the same PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

            // INTERVAL_DAY repeats each alarm once a day at its own time.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis(),AlarmManager.INTERVAL_DAY,pendingIntent);

        }


        Calendar alarmStartTime1 = Calendar.getInstance();

        // Same scheme at 12:00, with request code 1 and extra "2".
        alarmStartTime1.set(Calendar.HOUR_OF_DAY, 12);
        alarmStartTime1.set(Calendar.MINUTE, 00);
        alarmStartTime1.set(Calendar.SECOND, 0);
        if (alarmStartTime1.before(Calendar.getInstance()))
            alarmStartTime1.add(Calendar.DATE, 1);

        Long timeOffset1 = System.currentTimeMillis();
        Long timeOfScheduler1 = alarmStartTime1.getTimeInMillis();

        if (timeOffset1 <= timeOfScheduler1) {
            Intent alarmIntent = new Intent(MyNotificationService.this, Notification_AlarmReceiver.class);
            alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            alarmIntent.putExtra("first_intent","2");

            PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,alarmStartTime1.getTimeInMillis(),AlarmManager.INTERVAL_DAY,pendingIntent);
        }


        Calendar alarmStartTime2 = Calendar.getInstance();

        // The 05:00 alarm is registered third but is the earliest of the day; it uses request code
        // 2 and extra "3".
        alarmStartTime2.set(Calendar.HOUR_OF_DAY, 5);
        alarmStartTime2.set(Calendar.MINUTE, 00);
        alarmStartTime2.set(Calendar.SECOND, 0);
        if (alarmStartTime2.before(Calendar.getInstance()))
            alarmStartTime2.add(Calendar.DATE, 1);

        Long timeOffset2 = System.currentTimeMillis();
        Long timeOfScheduler2 = alarmStartTime2.getTimeInMillis();

        if (timeOffset2 <= timeOfScheduler2) {
            Intent alarmIntent = new Intent(MyNotificationService.this, Notification_AlarmReceiver.class);
            alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            alarmIntent.putExtra("first_intent","3");

            PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 2, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT| PendingIntent.FLAG_IMMUTABLE);

            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,alarmStartTime2.getTimeInMillis(),AlarmManager.INTERVAL_DAY,pendingIntent);

        }

        Calendar currentTime = Calendar.getInstance();
        Calendar updateTime = Calendar.getInstance();

        // updateTime starts from the current time and is then set to 08:00:00. It is compared with
        // currentTime, captured just above, rather than with a fresh instance.
        updateTime.setTimeInMillis(System.currentTimeMillis());

        updateTime.set(Calendar.HOUR_OF_DAY,8);
        updateTime.set(Calendar.MINUTE,00);
        updateTime.set(Calendar.SECOND,00);
        if(updateTime.before(currentTime))
            updateTime.add(Calendar.DATE, 1);

        Long timeOffset3 = System.currentTimeMillis();
        Long timeOfScheduler3 = updateTime.getTimeInMillis();

        if (timeOffset3 <= timeOfScheduler3) {
            Intent alarmIntent = new Intent(MyNotificationService.this, Notification_AlarmReceiver.class);
            alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            alarmIntent.putExtra("first_intent","4");

            // Request code 4 rather than 3; any value other than 0, 1 and 2 keeps this alarm
            // separate from the other three.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 4, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,updateTime.getTimeInMillis(),AlarmManager.INTERVAL_DAY,pendingIntent);

        }

        return START_STICKY;
    }

    @Override
    public void onDestroy() {

    }
}
