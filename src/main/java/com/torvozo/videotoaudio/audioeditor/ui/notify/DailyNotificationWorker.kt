/*
 * A WorkManager worker that posts at most one reminder notification per day-of-year during the
 * 19:00–20:59 window, and only when notification permission is granted. Each run reads the last
 * sent day from private preferences and compares it with the current one. If a notification is
 * due, the day is saved first, then a title and message pair is chosen and shown. Tapping the
 * notification opens LaunchActivity with its parent stack.
 */
package com.torvozo.videotoaudio.audioeditor.ui.notify

import android.Manifest
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.videotoaudio.videotomp3.R
import com.torvozo.videotoaudio.audioeditor.ui.launch.LaunchActivity
import java.util.Calendar

class DailyNotificationWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    /**
     * Holds the single key "last_day_notification", which stores the day-of-year (1–366) of the
     * last notification sent.
     */
    private val prefs = context.getSharedPreferences("daily_notification_prefs", Context.MODE_PRIVATE)
    /**
     * The title is drawn at random and the message is the one mapped to it.
     */
    private var titleResId: Int = notificationTextIds.keys.random()
    private var messageResId: Int = notificationTextIds.getValue(titleResId)

    override fun doWork(): Result {
        // The default 0 never equals a real DAY_OF_YEAR, so the first run inside the window always
        // qualifies.
        val lastSentDayOfYear = prefs.getInt("last_day_notification", 0)
        val calendar = Calendar.getInstance()
        val currentDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        // Notify at most once a day, between 19:00 and 21:00
        if (lastSentDayOfYear != currentDayOfYear &&
            currentHour in 19..20 &&
            ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val newDayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
            // The day is saved before the notification is shown, so a later run that same day
            // skips even if displaying the notification fails.
            prefs.edit { putInt("last_day_notification", newDayOfYear) }
            displayNotification(applicationContext)
        }
        // The next check is the next scheduled run (NotificationHelper, AlarmReceiver).
        return Result.success()
    }

    private fun displayNotification(context: Context) {
        val channelId = "daily_notification_channel_video_to_mp3"
        val newCalendar = Calendar.getInstance()
        val newCurrentHour = newCalendar.get(Calendar.HOUR_OF_DAY)
        // The pair is redrawn only while still inside the window; otherwise the pair drawn when
        // the worker was created is kept.
        if (newCurrentHour in 19..20) {
            titleResId = notificationTextIds.keys.random()
            messageResId = notificationTextIds.getValue(titleResId)
        }
        val intent = Intent(applicationContext, LaunchActivity::class.java)
        val pendingIntent = TaskStackBuilder.create(context).run {
            addNextIntentWithParentStack(intent)
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, and Android 12 and
            // later requires FLAG_IMMUTABLE or FLAG_MUTABLE.
            getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        val builder = NotificationCompat.Builder(applicationContext, channelId)
            .setSmallIcon(R.mipmap.ic_launcher_round)
            .setContentTitle(context.getString(titleResId))
            .setContentText(context.getString(messageResId))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
        // Channels exist only from API 26. Creating a channel with an id that already exists does
        // not reset the user's settings for it. The channel's visible name is the id string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                channelId,
                NotificationManager.IMPORTANCE_DEFAULT
            );
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager;
            notificationManager.createNotificationChannel(channel)
            builder.setChannelId(channelId)
        };
        val notification = builder.build();
        val notificationManager = NotificationManagerCompat.from(context);
        // Because the id is fixed, a new notification replaces any earlier one that is still
        // shown.
        notificationManager.notify(1235, notification);
    }

    companion object {
        /**
         * Keys are title strings and values are their messages, so each title must be unique.
         */
        private val notificationTextIds: Map<Int, Int> =
           mapOf(
                R.string.title_daily_notification to R.string.message_daily_notification,
                R.string.title_daily_notification_1 to R.string.message_daily_notification_1,
                R.string.title_daily_notification_2 to R.string.message_daily_notification_2
            )
    }
}
