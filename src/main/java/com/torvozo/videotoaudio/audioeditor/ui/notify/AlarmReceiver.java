package com.torvozo.videotoaudio.audioeditor.ui.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.reminder.ReminderAlarmScheduler;

/**
 * Receives the 19:00 reminder alarm: runs the daily notification check once (the worker posts at
 * most once a day) and sets the alarm for the next day.
 */
public final class AlarmReceiver extends BroadcastReceiver {
    public static final String ACTION_REMIND = "com.torvozo.videotoaudio.audioeditor.ui.notify.AlarmReceiver.REMIND";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_REMIND.equals(intent.getAction())) {
            return;
        }
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(DailyNotificationWorker.class));
        new ReminderAlarmScheduler(context).scheduleDailyReminder();
    }
}
