/*
 * Tests the studio screen that lists the app's exported audio and video, end to end under
 * Robolectric. studio() empties the export folder, makes real files with ffmpeg, adds a row for
 * each to a test media library, and opens the studio from home. The tests then work through the
 * list's rows and more menu, and check the effects in three places: the items the adapter holds,
 * the media-library rows and the files on disk. Much of this work finishes later than the click,
 * so checks go through waitFor, which hands its condition to StartRunner.waitFor, and the test
 * asserts on the result.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.alrolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.PopupMenu;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.audio.AudioFileHelper;
import com.google.android.material.tabs.TabLayout;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoActivity;
import com.torvozo.videotoaudio.audioeditor.ui.launch.LaunchActivity;
import com.videotoaudio.videotomp3.R;
import host.MediaLibraryProvider;
import host.StartRunner;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import model.Audio;
import model.Video;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

/** The studio as home's btnAlroLio opens it, over exported files that ffmpeg makes and the media library serves. */
@RunWith(RobolectricTestRunner.class)
public class AlroLioTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /** The app's export folder as the app reads it (fixed at its first use in this test JVM). */
    private final File dir = new File(AudioFileHelper.baseDir);

    @Test
    public void studioListsOpensRenamesSetsAlarmAndDeletes() throws Exception {
        // One audio file and one video file are served, so only a.mp3 should appear as an audio
        // row.
        Activity studio = studio("a.mp3", "v.mp4");
        File audio = new File(dir, "a.mp3");
        RecyclerView list = studio.findViewById(R.id.rcvAudio);
        // Rows fill in after setup, so their count is waited for rather than read at once.
        assertTrue(waitFor(() -> rows(list).size() == 1));
        rows(list).get(0).findViewById(R.id.layoutContentAudio).performClick();
        // 100 ms of simulated time lets the start that the click posted run.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent play = Shadows.shadowOf(studio).getNextStartedActivity();
        assertEquals(PreviewAudioActivity.class.getName(), play.getComponent().getClassName());
        // The audio preview gets the file's path as the Audio's url under extra_audio.
        assertEquals(audio.getPath(), play.<Audio>getParcelableExtra("extra_audio").url);

        // Rename: the dialog's name goes to the media-library row and the file.
        menu(list, 25);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        DialogFragment rename = (DialogFragment) ((FragmentActivity) studio).getSupportFragmentManager()
                .findFragmentByTag("RenameFileDialog");
        ((EditText) rename.getDialog().findViewById(R.id.edtName)).setText("b");
        rename.getDialog().findViewById(R.id.btnRename).performClick();
        File renamed = new File(dir, "b.mp3");
        // The wait covers three results: the renamed file on disk, the list reloaded, and the
        // first row's name showing b.
        assertTrue(waitFor(() -> renamed.exists() && !rows(list).isEmpty()
                && ((TextView) rows(list).get(0).findViewById(R.id.tvName)).getText().toString().startsWith("b")));
        // The old file is gone, so the rename moved the file rather than copying it.
        assertFalse(audio.exists());
        // The media library holds exactly one audio row, and it now points at b.mp3.
        assertEquals(List.of(renamed.getPath()), audioRows());

        // Set as alarm: the system alarm sound becomes the audio's media-library uri.
        Shadows.shadowOf(app).grantPermissions("android.permission.WRITE_SETTINGS");
        // canWrite confirms the grant took effect before the alarm action relies on it.
        assertTrue(Settings.System.canWrite(app));
        menu(list, 24);
        // The renamed file is the only audio row left, so the id of the first row gives the uri
        // the alarm sound must equal.
        try (Cursor row = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns._ID}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row.getLong(0)),
                    RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM));
        }

        // Delete from the more menu removes the row and the file.
        menu(list, 21);
        // Delete has to clear both the file and its media-library row.
        assertTrue(waitFor(() -> !renamed.exists() && audioRows().isEmpty()));

        // The video tab lists the exported video; a tap opens its preview.
        ((TabLayout) studio.findViewById(R.id.tabSelector)).getTabAt(1).select();
        // rcvVideo may not exist until the video tab's page is made, so the wait checks for the
        // view before it checks for its first row.
        assertTrue(waitFor(() -> studio.findViewById(R.id.rcvVideo) != null && ((RecyclerView) studio.findViewById(R.id.rcvVideo))
                .findViewHolderForAdapterPosition(0) != null));
        ((RecyclerView) studio.findViewById(R.id.rcvVideo)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent preview = Shadows.shadowOf(studio).getNextStartedActivity();
        assertEquals(PreviewVideoActivity.class.getName(), preview.getComponent().getClassName());
        // The video preview receives its item under arg_video, a different key from the audio
        // preview's extra_audio.
        assertEquals(new File(dir, "v.mp4").getPath(), preview.<Video>getParcelableExtra("arg_video").url);
    }

    @Test
    public void multiSelectDeleteRemovesBothAndReloadsTheAudioList() throws Exception {
        Activity studio = studio("a.mp3", "b.mp3", "c.mp3");
        RecyclerView list = studio.findViewById(R.id.rcvAudio);
        // All three items must be in the adapter and at least two rows shown, because the first
        // two rows are tapped.
        assertTrue(waitFor(() -> audios(list) == 3 && rows(list).size() >= 2));
        // The long press on the first row starts selection, and the plain click on the second row
        // then adds it, so two rows are selected.
        rows(list).get(0).findViewById(R.id.layoutContentAudio).performLongClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        rows(list).get(1).findViewById(R.id.layoutContentAudio).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View delete = studio.findViewById(R.id.btnDelete);
        // btnDelete must be visible and enabled while the two rows are selected.
        assertTrue(delete.isShown() && delete.isEnabled());
        delete.performClick();
        // One of the three files is left in both the media library and the adapter.
        assertTrue(waitFor(() -> audioRows().size() == 1 && audios(list) == 1));
        String kept = audioRows().get(0);
        // Which file is kept depends on row order, so each name is matched against the kept path:
        // for the kept name, endsWith is true and its file must exist; for the other two, both are
        // false.
        for (String name : new String[]{"a.mp3", "b.mp3", "c.mp3"}) assertEquals(kept.endsWith(name), new File(dir, name).exists());
    }

    /** A rename in the audio's preview carries on to its cut: GarsaTec gets the renamed file. */
    @Test
    public void cutAfterARenameInThePreviewOpensTheRenamedFile() throws Exception {
        Activity studio = studio("a.mp3");
        RecyclerView list = studio.findViewById(R.id.rcvAudio);
        assertTrue(waitFor(() -> rows(list).size() == 1));
        rows(list).get(0).findViewById(R.id.layoutContentAudio).performClick();
        // StartRunner.start brings up the preview the row click started; the cast to
        // FragmentActivity gives access to its fragment manager.
        FragmentActivity preview = (FragmentActivity) StartRunner.start(studio);
        preview.findViewById(R.id.btnBack).performClick();
        // Half a second of simulated time lets the back tap's rename dialog be added before it is
        // looked up.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        DialogFragment rename = (DialogFragment) preview.getSupportFragmentManager().findFragmentByTag("RenameFileDialog");
        ((EditText) rename.requireDialog().findViewById(R.id.edtName)).setText("b");
        rename.requireDialog().findViewById(R.id.btnRename).performClick();
        // The preview's name changing to b shows the rename finished before Cut is tapped.
        assertTrue(waitFor(() -> ((TextView) preview.findViewById(R.id.tvName)).getText().toString().startsWith("b")));
        preview.findViewById(R.id.btnCut).performClick();
        // StartRunner.next reads the cut screen's intent from the preview, and its arg_audio must
        // carry the renamed path.
        assertEquals(new File(dir, "b.mp3").getPath(), StartRunner.next(preview).<Audio>getParcelableExtra("arg_audio").url);
    }

    /** Typing the other file's name with a trailing space keeps Rename off and says the name exists. */
    @Test
    public void renameToAnExistingNameWithATrailingSpaceIsRefused() throws Exception {
        Activity studio = studio("a.mp3", "b.mp3");
        RecyclerView list = studio.findViewById(R.id.rcvAudio);
        assertTrue(waitFor(() -> rows(list).size() == 2));
        menu(list, 25);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        DialogFragment rename = (DialogFragment) ((FragmentActivity) studio).getSupportFragmentManager()
                .findFragmentByTag("RenameFileDialog");
        EditText name = rename.requireDialog().findViewById(R.id.edtName);
        // Whichever of a or b the dialog shows first, the other name plus a trailing space is
        // typed; for example, a prefilled "a" becomes "b ". The check below expects the trailing
        // space not to make the name new.
        name.setText((name.getText().toString().equals("a") ? "b" : "a") + " ");
        assertFalse(rename.requireDialog().findViewById(R.id.btnRename).isEnabled());
        assertEquals(studio.getString(R.string.file_name_is_already_exists),
                ((TextView) rename.requireDialog().findViewById(R.id.tvError)).getText().toString());
    }

    /** The studio lists its own folder's audio, not that of a sibling folder whose name starts the same. */
    @Test
    public void studioLeavesOutASiblingFoldersAudio() throws Exception {
        // An absolute name is placed as given: baseDir + "2/x.mp3" lies in a sibling folder whose
        // path begins with the export folder's path.
        Activity studio = studio("a.mp3", AudioFileHelper.baseDir + "2/x.mp3");
        RecyclerView list = studio.findViewById(R.id.rcvAudio);
        assertTrue(waitFor(() -> audios(list) > 0));
        // Once any audio shows up, the count must be exactly one: a.mp3.
        assertEquals(1, audios(list));
        assertTrue(((TextView) rows(list).get(0).findViewById(R.id.tvName)).getText().toString().startsWith("a"));
    }

    /**
     * Empties the app's export folder (an earlier test's files stay in it), makes the files there (or at an absolute
     * path), serves them, and opens the studio from home.
     */
    private Activity studio(String... names) throws Exception {
        // mkdirs comes first so that listFiles returns an array, not null, on a fresh run.
        dir.mkdirs();
        // File.delete fails on a folder that is not empty, so only plain files and empty folders
        // are cleared here.
        for (File old : dir.listFiles()) old.delete();
        // The test media library is installed under the MediaStore authority, so the inserts below
        // and the app's own queries both go to it.
        Robolectric.setupContentProvider(MediaLibraryProvider.class, MediaStore.AUTHORITY);
        for (String name : names) {
            // A name that starts with "/" is an absolute path, and any other name is placed in the
            // export folder; the parent folders are made in both cases.
            File file = name.startsWith("/") ? new File(name) : new File(dir, name);
            file.getParentFile().mkdirs();
            // A .mp4 name gets a 1 s, 64x64 test pattern and goes in the video table; any other
            // name gets a 2 s sine tone and goes in the audio table.
            boolean video = name.endsWith(".mp4");
            Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi",
                    "-i", video ? "testsrc=d=1:s=64x64" : "sine=d=2", file.getPath()).inheritIO().start();
            assertEquals(0, ffmpeg.waitFor());
            ContentValues row = new ContentValues();
            // Each media-library row is given only its file path.
            row.put(MediaStore.MediaColumns.DATA, file.getPath());
            app.getContentResolver().insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        }
        Shadows.shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Activity home = StartRunner.follow(app, new Intent(app, LaunchActivity.class));
        home.findViewById(R.id.btnAlroLio).performClick();
        // The wait's result is not checked here; if nothing was started, the next lines fail on
        // the null intent instead.
        waitFor(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(AlroLioActivity.class.getName(), intent.getComponent().getClassName());
        // The studio is built from the intent home started, so it sees what home passed to it.
        return Robolectric.buildActivity(AlroLioActivity.class, intent).setup().get();
    }

    /** The shown audio rows (ad rows left out). */
    private static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        // Each adapter position is tried. Positions not bound in the current layout give a null
        // holder and are skipped, as are rows whose layoutContentAudio is not shown.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && holder.itemView.findViewById(R.id.layoutContentAudio).isShown()) rows.add(holder.itemView);
        }
        return rows;
    }

    private static long audios(RecyclerView list) {
        // Counts the Audio items in the adapter's own list, so rows not bound on screen still
        // count and items of other types do not.
        return ((app.base.BaseListAdapter<?, ?>) list.getAdapter()).items.stream().filter(Audio.class::isInstance).count();
    }

    /** Picks the more menu's item on the first audio row. */
    private static void menu(RecyclerView list, int item) {
        // The menu is always opened from the first shown row's more button.
        rows(list).get(0).findViewById(R.id.btnMore).performClick();
        ShadowLooper.idleMainLooper();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Robolectric keeps the last popup menu shown, and its click listener is called directly
        // with the item found by id, as a tap on that item would.
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        ShadowLooper.idleMainLooper();
    }

    private List<String> audioRows() {
        List<String> paths = new ArrayList<>();
        // Every audio row in the media library is read as its stored path, in no set order.
        try (Cursor rows = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            while (rows.moveToNext()) paths.add(rows.getString(0));
        }
        return paths;
    }

    private static boolean waitFor(BooleanSupplier done) {
        // StartRunner.waitFor is given the bound of 200 and the condition; its result tells
        // whether the condition came true.
        return StartRunner.waitFor(200, done);
    }
}
