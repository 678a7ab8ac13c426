/*
 * Drives the home screen under Robolectric. Each grid entry and header button must start its
 * screen with the expected arg_mode. A grid tap without media permissions must ask for them, show
 * the permission dialog on denial, and run the held function once they are granted from settings
 * and the user comes back. The tap helper clicks, idles past the debounce delay and takes the next
 * started intent, so each tap uses up one intent from the activity's queue. Stray starts, such as
 * the notification permission's request, are cleared first so they are not taken for a tap's
 * result.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.AlroLioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.select.SelectAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.select.SelectVideoActivity;
import com.torvozo.videotoaudio.audioeditor.ui.setting.SettingActivity;
import com.torvozo.videotoaudio.audioeditor.ui.setting.VipActivity;
import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.ui.launch.LaunchActivity;
import host.StartRunner;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import permission.PermissionDialog;
import permission.PermissionHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * These are the two media permissions the grid's functions need: the first test grants them up
     * front, and the second checks that they are part of the request.
     */
    private static final String[] MEDIA = {PermissionHelper.PERMISSION_AUDIO, PermissionHelper.PERMISSION_VIDEO};

    private final Application app = ApplicationProvider.getApplicationContext();

    private MainActivity home() throws Exception {
        // Home is reached by following the launch chain from LaunchActivity, as a user reaches it.
        return (MainActivity) StartRunner.follow(app, new Intent(app, LaunchActivity.class));
    }

    /** Taps the view and returns the intent the home screen started (past the debounce delay). */
    private static Intent tap(MainActivity home, View view) {
        view.performClick();
        // 700 ms of simulated time is past the click debounce, so the start it posts has run; a
        // shorter idle would leave getNextStartedActivity returning null.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        return Shadows.shadowOf(home).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, int mode, Intent started) {
        assertNotNull(screen.getSimpleName() + " not started", started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // getIntExtra falls back to -1 when arg_mode is absent, so an expected mode of -1 asserts
        // that no mode was passed.
        assertEquals(mode, started.getIntExtra("arg_mode", -1));
    }

    @Test
    public void eachFunctionAndButtonOpensItsScreen() throws Exception {
        MainActivity home = home();
        Shadows.shadowOf(app).grantPermissions(MEDIA);
        RecyclerView grid = home.findViewById(R.id.rcvFunction);
        Class<?>[] screens = {SelectVideoActivity.class, SelectVideoActivity.class, SelectAudioActivity.class,
                SelectAudioActivity.class, SelectAudioActivity.class, AlroLioActivity.class, SelectAudioActivity.class};
        // screens[i] and modes[i] give the screen and arg_mode for grid position i; for example,
        // position 1 opens SelectVideoActivity with mode 2, and position 5 opens AlroLioActivity
        // with no mode.
        int[] modes = {1, 2, 2, 0, 1, -1, 3};
        // Checking the count first means a grid that gains or loses an entry fails here, instead
        // of leaving entries untested or indexing past the arrays.
        assertEquals(screens.length, grid.getAdapter().getItemCount());
        for (int i = 0; i < screens.length; i++) {
            grid.scrollToPosition(i);
            // Scrolling and then idling lets the layout pass bind row i, so
            // findViewHolderForAdapterPosition does not return null for rows below the fold.
            ShadowLooper.idleMainLooper();
            assertOpens(screens[i], modes[i], tap(home, grid.findViewHolderForAdapterPosition(i).itemView));
        }
        // With both permissions granted up front, none of the taps asked for a permission.
        assertNull(Shadows.shadowOf(home).getLastRequestedPermission());
        // The header buttons are checked after the grid, each with its own expected screen and
        // mode.
        assertOpens(SelectVideoActivity.class, 1, tap(home, home.findViewById(R.id.btnVideoToAudio)));
        assertOpens(AlroLioActivity.class, -1, tap(home, home.findViewById(R.id.btnAlroLio)));
        assertOpens(SettingActivity.class, -1, tap(home, home.findViewById(R.id.btnSetting)));
        assertOpens(VipActivity.class, -1, tap(home, home.findViewById(R.id.btnPro)));
    }

    @Test
    public void deniedPermissionsShowTheDialogAndTheFunctionRunsAfterGrant() throws Exception {
        // Home as the splash opens it, kept under a controller to leave it for the settings page and come back.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup();
        MainActivity home = controller.get();
        ShadowLooper.idleMainLooper();
        Shadows.shadowOf(app).clearNextStartedActivities(); // the notification permission's request
        RecyclerView grid = home.findViewById(R.id.rcvFunction);
        // Without the media permissions, tapping entry 1 starts the system's permission request
        // instead of a screen, and Robolectric records that request as a started intent with this
        // action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                tap(home, grid.findViewHolderForAdapterPosition(1).itemView).getAction());
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(home).getLastRequestedPermission();
        // 100 is the request code home uses, and the same code is handed back to
        // onRequestPermissionsResult below.
        assertEquals(100, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).containsAll(Arrays.asList(MEDIA)));

        // One DENIED value is made for each requested permission, so the results line up with
        // requestedPermissions whatever its length.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        controller.pause(); // under the system's permission dialog, then back with its result
        // onRequestPermissionsResult is called directly, because Robolectric shows no system
        // dialog to answer.
        home.onRequestPermissionsResult(100, request.requestedPermissions, denied);
        controller.resume();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(PermissionDialog.class.getSimpleName());
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        // A denial starts nothing, so the held function has not run.
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());

        // The user goes to the app's settings page from the dialog, grants the permissions and comes back.
        dialog.getDialog().findViewById(R.id.btnSetting).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog's settings button starts the app-details settings page.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Shadows.shadowOf(home).getNextStartedActivity().getAction());
        // Granting before the return trip means the resume finds the permissions in place.
        Shadows.shadowOf(app).grantPermissions(MEDIA);
        // The full pause, stop, restart, start and resume cycle stands for leaving for the
        // settings page and coming back; the held function runs on that return.
        controller.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
        // This is entry 1's screen and mode, the same pair as in the first test's table.
        assertOpens(SelectVideoActivity.class, 2, Shadows.shadowOf(home).getNextStartedActivity());
        // pendingFunction is null again once the held function has run.
        assertNull(home.pendingFunction);
    }
}
