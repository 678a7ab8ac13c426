/*
 * Checks that the app keeps working under Robolectric when no ad ever loads. Banners hide, and the
 * interstitial gate both opens the studio and lets it close on back within the same call. A locked
 * effect's reward-ad unlock ends without storing an unlock and still offers VIP. Returning to the
 * app shows no app-open ad. Each test drives real screens through clicks and then advances the
 * main looper by set amounts of simulated time, so the order of clicks and idles matters: a check
 * made before its idle sees the state from before the posted work ran.
 */
package com.torvozo.videotoaudio.audioeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.premium.EffectBottomSheet;
import app.premium.UnlockForFreeDialog;
import audio.effects.EffectPresets;
import com.torvozo.videotoaudio.audioeditor.ui.home.MainActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.AlroLioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecActivity;
import com.torvozo.videotoaudio.audioeditor.ui.setting.VipActivity;
import com.videotoaudio.videotomp3.R;
import databinding.CutAudioBinding;
import com.torvozo.videotoaudio.audioeditor.ui.launch.LaunchActivity;
import host.StartRunner;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import model.Audio;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import settings.SharedPrefsStore;

/** Ads never fill here: the app must go on through its no-ad paths. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void screensGoOnAtOnceAndBannersHide() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The launch chain is followed from LaunchActivity, and the cast fails the test if it ends
        // anywhere but home.
        MainActivity main = (MainActivity) StartRunner.follow(app, new Intent(app, LaunchActivity.class));
        // With no banner loaded, the banner's root is GONE, so it leaves no empty slot on the
        // screen.
        assertEquals(View.GONE, main.getBannerAd().getRoot().getVisibility());

        // The media permissions are granted before the tap, so home starts the studio instead of
        // asking for them.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.btnAlroLio).performClick();
        // The interstitial gate lets the screen start in the same tap.
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        // getNextStartedActivity returns null when nothing was started, so a gate that held the
        // screen back would make this line throw rather than fail an assertion.
        assertEquals(AlroLioActivity.class.getName(), next.getComponent().getClassName());

        // The studio is built from the intent home started, so it gets whatever extras home put in
        // it.
        AlroLioActivity studio = Robolectric.buildActivity(AlroLioActivity.class, next).setup().get();
        // One simulated second runs the work the studio posted during setup before its banner is
        // checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, studio.getBannerAd().getRoot().getVisibility());
        // Back goes through the same gate and closes the screen at once.
        studio.getOnBackPressedDispatcher().onBackPressed();
        // isFinishing is true straight after the back press, so nothing stood between back and the
        // finish.
        assertTrue(studio.isFinishing());
    }

    @Test
    public void lockedEffectUnlockEndsWithoutRewardAndOffersVip() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // A real 2 s, 440 Hz sine MP3 is made with ffmpeg in a temp folder, so this test needs
        // ffmpeg on the PATH; a nonzero exit fails the test here.
        File mp3 = new File(Files.createTempDirectory("ads").toFile(), "tone.mp3");
        assertEquals(0, new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi",
                "-i", "sine=frequency=440:duration=2", mp3.getPath()).inheritIO().start().waitFor());
        Audio track = new Audio(1, Uri.fromFile(mp3), mp3.getPath(), "tone", 2000, 0);
        // setup() takes the editor through create, start and resume with the intent createIntent
        // builds for the track.
        GarsaTecActivity editor = Robolectric.buildActivity(GarsaTecActivity.class,
                GarsaTecActivity.createIntent(app, track)).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((CutAudioBinding) editor.getBinding()).btnEffect.performClick();
        // The unbounded idle runs every task that is due now, so the notice dialog's transaction
        // is committed before it is looked up by tag.
        ShadowLooper.idleMainLooper();
        // The first tap shows the effect notice; its OK opens the effect sheet.
        DialogFragment notice = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("EffectNoticesDialog");
        notice.getDialog().findViewById(R.id.btn_ok).performClick();
        ShadowLooper.idleMainLooper();
        EffectBottomSheet sheet = (EffectBottomSheet) editor.getSupportFragmentManager().findFragmentByTag("EffectBottomSheet");
        // locked ends as the index of the first preset whose reversed flag is set; for example, if
        // ALL[0] and ALL[1] are not reversed and ALL[2] is, locked is 2. The loop has no bound, so
        // ALL must contain such a preset.
        int locked = 0;
        while (!EffectPresets.ALL[locked].reversed) locked++;
        RecyclerView rows = sheet.getBinding().rvEffect;
        // Under Robolectric the list has no size until it is measured and laid out, and the 1000
        // by 3000 box binds enough rows for findViewHolderForAdapterPosition(locked) to return the
        // locked row rather than null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        // Tapping the locked row chooses it; the check on targetFormat below expects this reversed
        // preset to still be chosen after the unlock fails.
        rows.findViewHolderForAdapterPosition(locked).itemView.performClick();

        // The unlock dialog comes up from the sheet's check button, because the chosen effect is
        // locked.
        UnlockForFreeDialog unlock = openUnlock(sheet);
        View content = unlock.getDialog().findViewById(R.id.layoutContent);
        // The VIP way out is on screen from the start, before any ad attempt.
        assertTrue(unlock.getDialog().findViewById(R.id.btnVip).isShown());
        // The two idles split the time so the loading state can be caught: 5 s in, the dialog
        // shows its loading layout, and by 12 s in, it has been removed.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // The countdown ends, the ad loads and fails: the loading state, then the dialog closes.
        assertEquals(View.VISIBLE, unlock.getDialog().findViewById(R.id.layoutLoading).getVisibility());
        assertEquals(View.INVISIBLE, content.getVisibility());
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        // isAdded being false means the dialog fragment was removed, not only hidden.
        assertFalse(unlock.isAdded());
        // The reversed preset is still the sheet's chosen format after the dialog closes.
        assertTrue(sheet.getViewModel().targetFormat.reversed);
        assertEquals("", new SharedPrefsStore(app).getUnlockEffect());

        // Opened again, its VIP button opens the VIP screen.
        openUnlock(sheet).getDialog().findViewById(R.id.btnVip).performClick();
        // A fragment's startActivity goes through its host activity, so the VIP start is read from
        // the editor's shadow.
        assertEquals(VipActivity.class.getName(),
                Shadows.shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void returnToTheAppShowsNoAppOpenAd() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // On a device androidx-startup starts the process lifecycle (and WorkManager); Robolectric runs no providers.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        // The launch chain is walked screen by screen here, rather than through
        // StartRunner.follow, so that the last screen stays under a controller the test can pause
        // and resume.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(LaunchActivity.class).setup();
        while (!(screen.get() instanceof MainActivity)) {
            // StartRunner.next gives the intent the current screen started, and its class name
            // picks the activity built next.
            Intent next = StartRunner.next(screen.get());
            screen.pause().stop().destroy(); // the finished screen goes, as on a device
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        }
        Shadows.shadowOf(app).clearNextStartedActivities(); // home's permission request
        // Stopping the only started activity moves the process lifecycle to CREATED.
        // ProcessLifecycleOwner reports the pause and stop after a short delay of about 700 ms, so
        // the one-second idle comes before the state is checked.
        screen.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        // Back in the app, AppOpenManager finds no loaded ad: it asks for one, and nothing shows.
        screen.restart().start().resume();
        // Five simulated seconds leave time for an app-open load to fail, and for any show it
        // posted to run, before the checks.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        assertFalse(screen.get().isFinishing());
        // Both the activity's and the application's queues of started intents are empty, so no ad
        // screen was started from either context.
        assertNull(Shadows.shadowOf(screen.get()).getNextStartedActivity());
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
        screen.pause().stop(); // the process lifecycle outlives the test: leave it in the background
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * The unlock dialog is a child of the sheet, so it is looked up in the sheet's child manager,
     * not the activity's; if the check tap added nothing, this returns null and callers fail on
     * getDialog.
     */
    private static UnlockForFreeDialog openUnlock(EffectBottomSheet sheet) {
        sheet.getBinding().btnCheck.performClick();
        ShadowLooper.idleMainLooper();
        FragmentManager fm = sheet.getChildFragmentManager();
        return (UnlockForFreeDialog) fm.findFragmentByTag("UnlockForFreeDialog");
    }
}
