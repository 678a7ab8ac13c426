/*
 * Tests for the daily reminder: starting the app schedules an alarm for 19:00 and unique periodic
 * work, and firing that alarm runs a one-off check that may post a notification. clockAt moves the
 * default time zone so the local time is any chosen hour and minute, reminder finds the alarm, and
 * runAlarm fires it and counts finished checks to know the check has run. setUp resets Dexter's
 * shared instance, installs a WorkManager and grants the notification permission; tearDown puts
 * back the time zone and the WorkManager delegate, because both are process-wide.
 */
package com.torvozo.videotoaudio.audioeditor.ui.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import com.torvozo.videotoaudio.audioeditor.ui.home.MainActivity;
import com.videotoaudio.videotomp3.R;
import com.karumi.dexter.Dexter;
import com.torvozo.videotoaudio.audioeditor.ui.launch.LaunchActivity;
import host.StartRunner;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import notification.NotificationHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DailyNotificationTest {
    private static final long HOUR = 3_600_000L;
    /**
     * The time zone in force at construction, kept so tearDown can restore it after clockAt
     * changes it.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private Application app;
    private NotificationManager notes;
    private AlarmManager alarms;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        // A fresh process has no Dexter request open (an earlier test may have left one waiting on its dialog).
        Field dexter = Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null);
        // On a device the androidx-startup provider makes WorkManager at process start; Robolectric runs no providers.
        Configuration config = new Configuration.Builder().build();
        // The delegate is what WorkManager.getInstance returns in these tests.
        WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createWorkManager(app, config,
                new WorkManagerTaskExecutor(config.getTaskExecutor())));
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        notes = app.getSystemService(NotificationManager.class);
        alarms = app.getSystemService(AlarmManager.class);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void startAtHalfPastSevenPostsOneNotificationThatOpensTheApp() throws Exception {
        clockAt(19, 30);
        Activity home = StartRunner.follow(app, new Intent(app, LaunchActivity.class));
        assertEquals(MainActivity.class, home.getClass());
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(NotificationHelper.WORK_NAME).get().size());
        // At 19:30 the next 19:00 is tomorrow, 23.5 h ahead, which is inside the range from 23 h
        // up to 24 h.
        assertReminderAt19(reminder(), 23 * HOUR, 24 * HOUR);

        Notification posted = awaitNotification();
        // The title and text must each be one of the three variants the app picks from.
        assertTrue(strings(R.string.title_daily_notification, R.string.title_daily_notification_1,
                R.string.title_daily_notification_2).contains(posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString()));
        assertTrue(strings(R.string.message_daily_notification, R.string.message_daily_notification_1,
                R.string.message_daily_notification_2).contains(posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
        // Sending the content intent must open the launch screen.
        posted.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), opened.getComponent().getClassName());

        // Cleared by the user, then checked again the same day: nothing more.
        notes.cancelAll();
        // Another check on the same day must not post again, even though the first notification
        // was cleared.
        runAlarm(reminder());
        assertEquals(0, shadowOf(notes).size());
    }

    @Test
    public void postsOnlyFromSevenToNinePmWithThePermission() throws Exception {
        clockAt(10, 0);
        StartRunner.follow(app, new Intent(app, LaunchActivity.class));
        // At 10:00 the reminder is 9 h ahead; the one-minute margin allows for time that passes
        // after clockAt set the clock.
        assertReminderAt19(reminder(), 9 * HOUR - 60_000, 9 * HOUR);
        // At 10:00 and at 21:00 the check runs but must post nothing.
        runAlarm(reminder());
        clockAt(21, 0);
        runAlarm(reminder());
        assertEquals(0, shadowOf(notes).size());

        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        clockAt(19, 30);
        // Inside the time window but without the permission, nothing is posted.
        runAlarm(reminder());
        assertEquals(0, shadowOf(notes).size());

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The same alarm at the same time posts once the permission is granted again.
        runAlarm(reminder());
        assertEquals(1, shadowOf(notes).size());
    }

    /** Sets the default time zone so that the local time is now hour:minute. */
    private static void clockAt(int hour, int minute) {
        // currentTimeMillis modulo a day is the UTC time of day. Example: 12:00 UTC and a wanted
        // 19:30 give an offset of 7.5 h; 20:00 UTC and a wanted 10:00 give 14 h, which is over
        // half a day, so the zone is -10 h instead.
        long day = 24 * HOUR;
        long offset = Math.floorMod((hour * 60L + minute) * 60_000L - System.currentTimeMillis() % day, day);
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "test"));
    }

    /**
     * Picks the alarm whose PendingIntent carries ACTION_REMIND for AlarmReceiver; alarms with no
     * PendingIntent are skipped, and the test fails if none matches.
     */
    private ScheduledAlarm reminder() {
        for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent intent = alarm.operation == null ? null : shadowOf(alarm.operation).getSavedIntent();
            if (intent != null && AlarmReceiver.ACTION_REMIND.equals(intent.getAction())
                    && intent.getComponent().getClassName().equals(AlarmReceiver.class.getName())) {
                return alarm;
            }
        }
        throw new AssertionError("no reminder alarm");
    }

    /**
     * Checks that the alarm falls at 19:00 in the current default zone and that its time from now
     * lies above minIn and at most maxIn.
     */
    private static void assertReminderAt19(ScheduledAlarm alarm, long minIn, long maxIn) {
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(19, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        long in = alarm.triggerAtTime - System.currentTimeMillis();
        assertTrue("alarm in " + in + " ms", in > minIn && in <= maxIn);
    }

    /** Fires the alarm and waits until the check it starts has run. */
    private void runAlarm(ScheduledAlarm alarm) throws Exception {
        // Counts finished checks before firing, because earlier runs in the same test are still
        // counted.
        int before = finishedChecks();
        shadowOf(alarms).fireAlarm(alarm);
        // Up to 400 rounds of 50 ms, about 20 s, idling the main looper each round so posted work
        // can go ahead.
        for (int i = 0; i < 400 && finishedChecks() == before; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // Exactly one more check must have finished for each fired alarm.
        assertEquals(before + 1, finishedChecks());
    }

    private int finishedChecks() throws Exception {
        List<WorkInfo> runs = WorkManager.getInstance(app).getWorkInfosByTag(DailyNotificationWorker.class.getName()).get();
        int done = 0;
        for (WorkInfo run : runs) {
            // Periodic work has periodicity info, so only the one-off checks the alarm starts are
            // counted.
            if (run.getPeriodicityInfo() == null && run.getState() == WorkInfo.State.SUCCEEDED) done++;
        }
        return done;
    }

    private Notification awaitNotification() throws Exception {
        // Polls up to about 20 s, then fails unless exactly one notification was posted.
        for (int i = 0; i < 400 && shadowOf(notes).size() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        List<Notification> all = shadowOf(notes).getAllNotifications();
        if (all.size() != 1) fail("notifications: " + all.size());
        return all.get(0);
    }

    private List<String> strings(int... ids) {
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) texts[i] = app.getString(ids[i]);
        return Arrays.asList(texts);
    }
}
