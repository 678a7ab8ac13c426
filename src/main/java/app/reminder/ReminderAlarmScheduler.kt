/*
 * Schedules one exact wake-up alarm for the next 19:00 local time, which sends a REMIND broadcast
 * to AlarmReceiver. scheduleDailyReminder builds the trigger time by formatting a date and parsing
 * it back with 19:00 attached. It then registers a PendingIntent with request code 24 through a
 * lazily fetched AlarmManager. Each call sets a single alarm, and since the PendingIntent is the
 * same each time, a later call replaces the earlier alarm.
 */
package app.reminder

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.format.DateUtils
import com.torvozo.videotoaudio.audioeditor.ui.notify.AlarmReceiver
import java.text.SimpleDateFormat
import java.util.Date

class ReminderAlarmScheduler(private val context: Context) {

    private val alarmManager: AlarmManager by lazy {
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    fun scheduleDailyReminder() {
        // Android 12+: cần quyền SCHEDULE_EXACT_ALARM
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            // Without that permission, the method returns without setting any alarm.
            return
        }
        val triggerAtMs: Long? = try {
            val fmt = SimpleDateFormat("HH:mm dd/MM/yyyy")
            val now = System.currentTimeMillis()
            val todayDate = SimpleDateFormat("dd/MM/yyyy").format(Date())
            // For example, at 18:30 the trigger is today at 19:00. At exactly 19:00 or later, now
            // < todayTrigger is false, so tomorrow's 19:00 is used. A 0L fallback also falls
            // through to tomorrow.
            val todayTrigger = fmt.parse("19:00 $todayDate")?.time ?: 0L

            if (now < todayTrigger) {
                todayTrigger
            } else {
                // Adding one day in milliseconds before formatting gives tomorrow's calendar date.
                val tomorrowDate =
                    SimpleDateFormat("dd/MM/yyyy").format(Date(now + DateUtils.DAY_IN_MILLIS))
                fmt.parse("19:00 $tomorrowDate")?.time
            }
        } catch (e: Exception) {
            // Any parse failure produces null, and then no alarm is scheduled.
            null
        }

        if (triggerAtMs == null) return

        val pi = PendingIntent.getBroadcast(
            context,
            24,
            Intent(context, AlarmReceiver::class.java).apply {
                action = "com.torvozo.videotoaudio.audioeditor.ui.notify.AlarmReceiver.REMIND"
            },
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        try {
            // This alarm can fire even while the device is idle. A SecurityException is caught, so
            // the method returns without an alarm instead of throwing.
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                triggerAtMs,
                pi
            )
        } catch (e: SecurityException) {
        }
    }
}
