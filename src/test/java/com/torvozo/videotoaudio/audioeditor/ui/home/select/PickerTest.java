/*
 * Robolectric tests that open a picker from the home grid and check where taps in it lead. Each
 * test first writes real media files with an ffmpeg process under emulated external storage and
 * scans them into the media library through serve. It then opens a grid function by its position
 * with openFromHome and taps list rows through tapFirstRow. Pickers load in the background, so
 * every check that depends on loaded rows or a started screen polls through waitFor before
 * asserting. Position 0 leads to the video picker, 3 to an audio picker, and 6 to one whose check
 * sets the ringtone.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.media.MediaMetadataRetriever;
import android.media.RingtoneManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.VideoToAudioActivity;
import com.videotoaudio.videotomp3.R;
import host.MediaLibraryProvider;
import com.torvozo.videotoaudio.audioeditor.ui.launch.LaunchActivity;
import host.StartRunner;
import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import model.Album;
import model.Audio;
import model.AudioFolder;
import model.Video;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import ui.adapters.AlbumAdapter;

/** The pickers as the home grid opens them, over media files that ffmpeg makes and the media library serves. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    /**
     * Application context shared by string lookups, permission grants, the app-ops shadow and
     * content-resolver queries.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void tapOnAVideoOfTheChosenAlbumOpensVideoToAudioWithIt() throws Exception {
        // A video-only file in a subfolder of Picked, made before serve runs. The later scan of
        // Picked takes it in, as the expected count of three albums shows.
        File other = new File(Environment.getExternalStorageDirectory(), "Picked/Other/w.mp4");
        other.getParentFile().mkdirs();
        // Exit code 0 means ffmpeg wrote the file. It is a 3 s test pattern at 160x120 with no
        // sound.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=d=3:s=160x120",
                other.getPath()).start().waitFor());
        // A 2 s test pattern plus a 2 s sine track. -shortest ends the output with the shorter
        // input, so the row shows 00:02.
        File video = serve("v.mp4", "-f", "lavfi", "-i", "testsrc=d=2:s=160x120", "-f", "lavfi", "-i", "sine=d=2", "-shortest");
        // Robolectric's retriever reads no file: it answers what the file holds.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        // Grid position 0 opens the video picker, which the cast two lines down depends on.
        Activity picker = openFromHome(0).get();
        PowerSpinnerView spinner = picker.findViewById(R.id.power_spinner);
        List<Album> albums = ((SelectVideoActivity) picker).spinnerAdapter.albums;
        // Albums arrive asynchronously: wait until the recent album and both folders are listed.
        assertTrue(waitFor(() -> albums.size() == 3)); // recent, Picked, Other
        // The album is found by name, so the test does not depend on the order of Picked and
        // Other.
        for (int i = 0; i < 3; i++) if (albums.get(i).name.equals("Picked")) spinner.selectItemByIndex(i); // its row's tap
        RecyclerView list = picker.findViewById(R.id.rcvVideo);
        // Picked holds only v.mp4, since w.mp4 sits in Other, so the list must settle at one row.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1));
        tapFirstRow(list);
        // The tap starts VideoToAudioActivity with the tapped video under arg_video and mode 1.
        Intent next = Shadows.shadowOf(picker).getNextStartedActivity();
        assertEquals(VideoToAudioActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(video.getPath(), next.<Video>getParcelableExtra("arg_video").url);
        assertEquals(1, next.getIntExtra("arg_mode", 0));
    }

    @Test
    public void tapOnAnAudioAndItsCheckOpensGarsaTecWithIt() throws Exception {
        File audio = serve("a.mp3", "-f", "lavfi", "-i", "sine=d=2");
        // Grid position 3 opens the audio picker.
        Activity picker = openFromHome(3).get();
        tapFirstRow(picker.findViewById(R.id.rcvAudio));
        // The folders: every audio under the label, then the served audio's own directory.
        PowerSpinnerView spinner = picker.findViewById(R.id.power_spinner);
        // Casting through Object lets the spinner's adapter be cast to AlbumAdapter whatever type
        // getSpinnerAdapter declares.
        List<AudioFolder> folders = ((AlbumAdapter) (Object) spinner.getSpinnerAdapter()).albums;
        // Only Picked holds audio here, so exactly two folders appear: the recent-added label
        // first, then Picked.
        assertEquals(List.of(app.getString(R.string.recent_added), audio.getParentFile().getName()),
                folders.stream().map(folder -> folder.name).collect(Collectors.toList()));
        picker.findViewById(R.id.btnCheck).performClick();
        // The check button starts the next screen asynchronously, so the test polls until a start
        // is queued before taking it.
        Intent next = waitFor(() -> Shadows.shadowOf(picker).peekNextStartedActivity() != null)
                ? Shadows.shadowOf(picker).getNextStartedActivity() : null;
        assertEquals(GarsaTecActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(audio.getPath(), next.<Audio>getParcelableExtra("arg_audio").url);
    }

    @Test
    public void ringtoneIsSetOnReturnFromWriteSettings() throws Exception {
        File audio = serve("a.m4a", "-f", "lavfi", "-i", "sine=d=2");
        // Write-settings is denied through app ops, so the check must first ask for the
        // permission.
        writeSettings(AppOpsManager.MODE_ERRORED);
        // Position 6 is the ringtone function; its controller is kept so the test can pause and
        // resume the screen later.
        ActivityController<? extends Activity> controller = openFromHome(6);
        FragmentActivity picker = (FragmentActivity) controller.get();
        tapFirstRow(picker.findViewById(R.id.rcvAudio));
        picker.findViewById(R.id.btnCheck).performClick();
        // Without the write-settings permission, the check shows the dialog tagged
        // WriteSettingsDialog instead of setting the ringtone.
        assertTrue(waitFor(() -> picker.getSupportFragmentManager().findFragmentByTag("WriteSettingsDialog") != null));
        DialogFragment dialog = (DialogFragment) picker.getSupportFragmentManager().findFragmentByTag("WriteSettingsDialog");
        dialog.requireView().findViewById(R.id.btnAllow).performClick();
        // Allow sends the user to the system's manage-write-settings screen.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, Shadows.shadowOf(picker).getNextStartedActivity().getAction());
        // The permission is granted and the screen is then paused and resumed, which stands for
        // coming back from settings. Idling runs any work the resume posts.
        writeSettings(AppOpsManager.MODE_ALLOWED);
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        // The default ringtone URI is resolved back to its DATA path, so the test can check it is
        // the served m4a.
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
        try (Cursor row = app.getContentResolver().query(ringtone, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(audio.getPath(), row.getString(0));
        }
        // Once the ringtone is set, the picker closes itself.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aFolderEmptiedWhileAwayThenAnotherFolderPickedKeepsThePickerOpen() throws Exception {
        File other = new File(Environment.getExternalStorageDirectory(), "Picked/Other/b.mp3");
        other.getParentFile().mkdirs();
        // A second audio in Picked/Other gives the audio picker a third folder.
        StartRunner.run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=d=2", other.getPath());
        serve("a.mp3", "-f", "lavfi", "-i", "sine=d=2");
        ActivityController<? extends Activity> controller = openFromHome(3);
        PowerSpinnerView spinner = controller.get().findViewById(R.id.power_spinner);
        List<AudioFolder> folders = ((AlbumAdapter) (Object) spinner.getSpinnerAdapter()).albums;
        assertTrue(waitFor(() -> folders.size() == 3)); // recent, Picked, Other
        // Selects the third folder, Other, whose only audio is b.mp3.
        spinner.selectItemByIndex(2); // its row's tap
        controller.pause(); // away, the last folder's only audio is deleted
        // The deletion matches on the file's DATA path and removes only the library row, not the
        // file on disk.
        app.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                MediaStore.MediaColumns.DATA + "=?", new String[]{folders.get(2).audios.get(0).url});
        controller.resume();
        // On resume the folders reload; the emptied folder drops out and two remain.
        assertTrue(waitFor(() -> folders.size() == 2));
        // Picking another folder must keep the picker open, with its label showing that folder's
        // name.
        spinner.selectItemByIndex(1);
        assertEquals(folders.get(1).name, ((TextView) controller.get().findViewById(R.id.tvLabel)).getText().toString());
    }

    /**
     * Sets the write-settings app-op mode for this app's uid and package, which the picker reads
     * when checking the permission.
     */
    private void writeSettings(int mode) {
        Shadows.shadowOf(app.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), mode);
    }

    /** Makes the file with ffmpeg in a folder of the emulated storage and has the media library serve that folder. */
    private File serve(String name, String... input) throws Exception {
        // Every served file lands in Picked, so a test's files share one folder and one album.
        File dir = new File(Environment.getExternalStorageDirectory(), "Picked");
        dir.mkdirs();
        File file = new File(dir, name);
        // -v error keeps ffmpeg quiet except for errors, and -y overwrites a file of the same
        // name. The output path goes last, after the caller's input options.
        List<String> cmd = new java.util.ArrayList<>(List.of("ffmpeg", "-v", "error", "-y"));
        cmd.addAll(List.of(input));
        cmd.add(file.getPath());
        // inheritIO sends ffmpeg's output to the test log; an exit code other than 0 fails the
        // test.
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
        // Registers the media provider under the MediaStore authority, so the app's queries reach
        // it, then scans the whole folder again.
        Robolectric.setupContentProvider(MediaLibraryProvider.class, MediaStore.AUTHORITY).scan(dir);
        return file;
    }

    /** Starts the app, grants its media permissions, taps the home grid's function and starts the screen it opens. */
    private ActivityController<? extends Activity> openFromHome(int function) throws Exception {
        // Both the newer per-media permissions and the older storage permissions are granted, so
        // the app's check passes whichever one it asks for.
        Shadows.shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // The launch is followed to the screen it leads to, which holds the function grid.
        Activity home = StartRunner.follow(app, new Intent(app, LaunchActivity.class));
        RecyclerView grid = home.findViewById(R.id.rcvFunction);
        // Taps the grid cell at the given position as a user would.
        grid.findViewHolderForAdapterPosition(function).itemView.performClick();
        waitFor(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        // The started class is loaded by name and built with the same intent, so its extras
        // arrive. setup runs it from create through resume.
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Waits until the list shows its rows, checks the first one's duration (the files last 2 s), then taps it. */
    private void tapFirstRow(RecyclerView list) {
        // The adapter can report rows before any are laid out, so this also waits for a bound view
        // holder at position 0.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null));
        TextView duration = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDuration);
        assertEquals("00:02", duration.getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Gives the main looper 100 ms to run work posted by the tap.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static boolean waitFor(BooleanSupplier done) {
        return StartRunner.waitFor(200, done);
    }
}
