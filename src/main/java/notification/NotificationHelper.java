package notification;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import app.reminder.ReminderAlarmScheduler;

import com.torvozo.videotoaudio.audioeditor.ui.notify.DailyNotificationWorker;

import java.util.concurrent.TimeUnit;

/**
 * Schedules the daily notification: an hourly check by DailyNotificationWorker (it posts once a
 * day between 19:00 and 21:00) and the exact 19:00 reminder alarm.
 */
public final class NotificationHelper {
    public static final String WORK_NAME = "daily_notification";

    public final Context context;

    public NotificationHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public final void setup() {
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(DailyNotificationWorker.class, 1, TimeUnit.HOURS).build();
        // KEEP: a schedule made at an earlier start stays as it is.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request);
        new ReminderAlarmScheduler(context).scheduleDailyReminder();
    }
}
