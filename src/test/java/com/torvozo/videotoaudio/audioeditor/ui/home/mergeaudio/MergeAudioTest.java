/*
 * Drives the merge flow reached from home type 4 under Robolectric, with real ffmpeg making and
 * checking the audio. serve writes lavfi-made files into Picked and has the library scan them,
 * openPicker opens the picker, and tapRow selects files by name. export carries a selection
 * through merge and export and returns the preview screen. The main test reorders the merge list
 * with a synthetic drag, then checks the merged file's length, where the tone lands, its library
 * row, playback, sharing and renaming. Other tests cover the five-file cap lifted by a purchase,
 * an unreadable input and backing out mid-merge, and resetStore clears the store after each test.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.mergeaudio;

import static host.StartRunner.probe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.base.BaseListAdapter;
import app.export2.MergeAudioFragment;
import com.android.billingclient.api.BillingStore;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewMergeAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.setting.VipActivity;
import com.videotoaudio.videotomp3.R;
import host.MediaLibraryProvider;
import host.StartRunner;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import model.Audio;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Merge audio from the home grid: picked files, reordered by drag, become one file in the media library. */
@RunWith(RobolectricTestRunner.class)
public class MergeAudioTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void threePickedFilesReorderedMergeIntoOneFileOfTheirSum() throws Exception {
        // a is a tone, b and c are silent: the tone marks where a lands in the merged file.
        serve("a.mp3", "sine=d=2", "b.mp3", "anullsrc=d=3", "c.mp3", "anullsrc=d=4");
        // Robolectric's player reads no file: each one it is given lasts 2 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Files are tapped a, b, c; the expected list below shows the resulting order.
        FragmentActivity picker = openPicker();
        for (String name : new String[]{"a.mp3", "b.mp3", "c.mp3"}) tapRow(picker, name);
        picker.findViewById(R.id.btnMerge).performClick();
        // Half a second of looper time lets the merge list appear before it is read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        // Each pick goes to the front: the merge list is c, b, a. Drag a's handle onto c's row.
        RecyclerView rows = picker.findViewById(R.id.rvAudio);
        assertEquals(List.of("c.mp3", "b.mp3", "a.mp3"), titles(rows));
        // Dragging row 2 (a) onto row 0 moves a to the front and shifts c and b down one place.
        drag(rows, 2, 0);
        assertEquals(List.of("a.mp3", "c.mp3", "b.mp3"), titles(rows));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_play).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        MergeAudioFragment merge = (MergeAudioFragment) picker.getSupportFragmentManager().findFragmentByTag("MergeAudioFragment");
        // The play button plays through the merge fragment's own player, which the shadow reports
        // as playing.
        assertTrue(merge.mediaPlayer.isPlaying());
        picker.findViewById(R.id.btnExport).performClick();

        Intent intent = Shadows.shadowOf(picker).getNextStartedActivity();
        assertEquals(PreviewMergeAudioActivity.class.getName(), intent.getComponent().getClassName());
        // The preview is built from the started intent, because Robolectric does not start
        // activities on its own.
        PreviewMergeAudioActivity preview = Robolectric.buildActivity(PreviewMergeAudioActivity.class, intent).setup().get();
        // Merging real files takes longer, so this waits with a limit of 600.
        assertTrue(StartRunner.waitFor(600, () -> preview.getViewModel().audioResult.getValue() != null));
        Audio result = preview.getViewModel().audioResult.getValue();
        assertEquals(result.url, ((TextView) preview.findViewById(R.id.tvPath)).getText().toString());
        assertTrue(StartRunner.waitFor(50, () -> preview.getSupportFragmentManager().findFragmentByTag("RateDialog") != null));
        // The length comes from the real files: 2 + 3 + 4 = 9 s within 0.3, not the 2 s the shadow
        // player reports.
        assertEquals(9.0, Double.parseDouble(probe(result.url, "format=duration")), 0.3);
        // a, the only tone, must come first: the first 1.5 s is louder than -30 dB, and from 3 s
        // on (the silent c and b) it stays below -80 dB.
        assertTrue(maxVolume(result.url, "-t", "1.5") > -30);
        assertTrue(maxVolume(result.url, "-ss", "3") < -80);
        try (Cursor row = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, MediaStore.MediaColumns.DATA + "=?", new String[]{result.url}, null)) {
            assertTrue(row.moveToFirst());
        }
        preview.findViewById(R.id.btnPlay).performClick();
        assertTrue(preview.player.isPlaying());
        preview.findViewById(R.id.btnShareFacebook).performClick();
        // The share button's started intent carries the ACTION_SEND intent in EXTRA_INTENT, and
        // that must carry the file as EXTRA_STREAM.
        Intent share = Shadows.shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        // This button leads to RenameFileDialog, which is found by tag after idling.
        preview.findViewById(R.id.btnFormat).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        DialogFragment rename = (DialogFragment) preview.getSupportFragmentManager().findFragmentByTag("RenameFileDialog");
        ((EditText) rename.requireDialog().findViewById(R.id.edtName)).setText("merged");
        rename.requireDialog().findViewById(R.id.btnRename).performClick();
        TextView name = preview.findViewById(R.id.tvName);
        // The rename runs asynchronously. It must change both the shown name and the file on disk,
        // which stays in the same folder as merged.mp3.
        assertTrue(StartRunner.waitFor(200, () -> name.getText().toString().startsWith("merged")));
        assertTrue(new File(new File(result.url).getParentFile(), "merged.mp3").exists());
    }

    @Test
    public void aSixthPickIsRefusedWithoutVipAndTakenWithIt() throws Exception {
        String[] files = new String[12];
        // Builds name/source pairs for serve: 0.mp3 to 5.mp3, each a 1 s tone.
        for (int i = 0; i < 6; i++) {
            files[2 * i] = i + ".mp3";
            files[2 * i + 1] = "sine=d=1";
        }
        serve(files);
        FragmentActivity picker = openPicker();
        TextView count = picker.findViewById(R.id.tvCount);
        for (int i = 0; i < 6; i++) tapRow(picker, i + ".mp3");
        // Six taps give only five selections, and the limit notice is shown.
        assertEquals(picker.getString(R.string.count_selected_audio, 5), count.getText().toString());
        assertTrue(picker.findViewById(R.id.tvLimit).isShown());

        // The store holds a purchase: the VIP screen records it, and the sixth pick is taken.
        BillingStore.own("one_week_non_consume", "inapp");
        // Only setting up the VIP screen reads the owned purchase; owning it in the store alone is
        // not expected to lift the cap.
        Robolectric.buildActivity(VipActivity.class).setup();
        ShadowLooper.idleMainLooper();
        tapRow(picker, "5.mp3");
        assertEquals(picker.getString(R.string.count_selected_audio, 6), count.getText().toString());
        // With the purchase recorded, the sixth tap is counted and the notice hides.
        assertFalse(picker.findViewById(R.id.tvLimit).isShown());
    }

    @Test
    public void aFileFfmpegCannotReadEndsInTheErrorText() throws Exception {
        File bad = new File(Environment.getExternalStorageDirectory(), "Picked/bad.mp3");
        bad.getParentFile().mkdirs();
        // The bad file is written before serve, so serve's scan of Picked lists it along with
        // a.mp3.
        Files.write(bad.toPath(), "no audio".getBytes());
        // Robolectric's retriever reads no file: it gives the bad one a length, so the picker lists it.
        ShadowMediaMetadataRetriever.addMetadata(bad.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        serve("a.mp3", "sine=d=1");
        PreviewMergeAudioActivity preview = export("a.mp3", "bad.mp3");
        TextView error = preview.findViewById(R.id.tvError);
        // The error text appears asynchronously, and the progress layout must be hidden by then.
        assertTrue(StartRunner.waitFor(600, error::isShown));
        assertEquals(preview.getString(R.string.error_common), error.getText().toString());
        assertFalse(preview.findViewById(R.id.layoutProgress).isShown());
    }

    @Test
    public void backWhileMergingAsksThenStopsFfmpegAndLeaves() throws Exception {
        // A 300 s input keeps the merge's ffmpeg busy long enough for back to be pressed
        // mid-merge.
        serve("a.mp3", "sine=d=300", "b.mp3", "sine=d=1");
        PreviewMergeAudioActivity preview = export("a.mp3", "b.mp3");
        assertTrue(StartRunner.waitFor(600, () -> preview.getViewModel().progress.getValue() != null));
        // Checks that a live child process exists before back is pressed.
        assertTrue(ProcessHandle.current().descendants().anyMatch(ProcessHandle::isAlive));
        preview.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        // Back alone does not leave; it only asks through ExitWhenProcessingDialog.
        assertFalse(preview.isFinishing());
        DialogFragment ask = (DialogFragment) preview.getSupportFragmentManager().findFragmentByTag("ExitWhenProcessingDialog");
        ask.requireDialog().findViewById(R.id.btnOK).performClick();
        assertTrue(preview.isFinishing());
        // The merge's ffmpeg is stopped.
        assertTrue(StartRunner.waitFor(100, () -> ProcessHandle.current().descendants().noneMatch(ProcessHandle::isAlive)));
    }

    @After
    public void resetStore() {
        // Clears the purchase so the VIP state cannot carry into the next test.
        BillingStore.reset();
    }

    /** Makes each named file from its lavfi source and has the media library serve their folder. */
    private static void serve(String... nameAndSource) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Picked");
        dir.mkdirs();
        // Arguments come in name/source pairs; an odd count would index past the end and throw.
        for (int i = 0; i < nameAndSource.length; i += 2) {
            assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", nameAndSource[i + 1],
                    new File(dir, nameAndSource[i]).getPath()).inheritIO().start().waitFor());
        }
        // Scanning once, after every file is written, lists them all together.
        Robolectric.setupContentProvider(MediaLibraryProvider.class, MediaStore.AUTHORITY).scan(dir);
    }

    /** Starts the app, taps home's merge function (type 4) and starts the picker it opens. */
    private FragmentActivity openPicker() throws Exception {
        Activity picker = StartRunner.openJob(app, 4);
        // The picker must have been opened with arg_mode 1, or -1 if the extra is absent.
        assertEquals(1, picker.getIntent().getIntExtra("arg_mode", -1));
        return (FragmentActivity) picker;
    }

    /** Picks the files in this order from home's merge function, exports them and starts the preview it opens. */
    private PreviewMergeAudioActivity export(String... names) throws Exception {
        FragmentActivity picker = openPicker();
        for (String name : names) tapRow(picker, name);
        picker.findViewById(R.id.btnMerge).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        picker.findViewById(R.id.btnExport).performClick();
        // next(picker) returns the intent that export started, and the preview is built from it.
        return Robolectric.buildActivity(PreviewMergeAudioActivity.class, StartRunner.next(picker)).setup().get();
    }

    /** Scrolls the picker's list to the file's row and taps it. */
    private static void tapRow(Activity picker, String name) {
        RecyclerView list = picker.findViewById(R.id.rcvAudio);
        List<?> items = ((BaseListAdapter<?, ?>) list.getAdapter()).items;
        // The adapter's items may fill asynchronously, so this waits until the file is listed.
        assertTrue(StartRunner.waitFor(200, () -> position(items, name) >= 0));
        int position = position(items, name);
        // Scrolling and idling bind the row, so the holder lookup returns a view to click.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static int position(List<?> items, String name) {
        for (int i = 0; i < items.size(); i++) {
            // Matching on "/" plus the name keeps "a.mp3" from matching a file such as "ba.mp3".
            // Items that are not Audio are skipped, and -1 means not listed.
            if (items.get(i) instanceof Audio && ((Audio) items.get(i)).url.endsWith("/" + name)) return i;
        }
        return -1;
    }

    private static List<String> titles(RecyclerView rows) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Reads each row's bound holder, so every row must be laid out and visible.
            out.add(((TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_title)).getText().toString());
        }
        return out;
    }

    /** Presses the move handle of row from, slides the finger onto row to and lifts it. */
    private static void drag(RecyclerView rows, int from, int to) {
        View handle = rows.findViewHolderForAdapterPosition(from).itemView.findViewById(R.id.swap_layout);
        View fromRow = rows.findViewHolderForAdapterPosition(from).itemView;
        View toRow = rows.findViewHolderForAdapterPosition(to).itemView;
        // A handle's left and top are relative to its row, so the row's position is added to give
        // list coordinates for the handle's centre.
        float x = fromRow.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        float y = fromRow.getTop() + handle.getTop() + handle.getHeight() / 2f;
        float toY = toRow.getTop() + toRow.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 20 ms apart step y linearly: move i sits at y + (toY − y)·i/10, so move 5 is
        // halfway.
        for (int i = 1; i <= 10; i++) {
            rows.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + (toY - y) * i / 10, 0));
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        // The finger lifts over the target row, and 100 ms of idling lets the list settle before
        // it is read.
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, x, toY, 0));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static double maxVolume(String path, String... range) throws Exception {
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-hide_banner"));
        // Range options go before -i, so "-t 1.5" reads the first 1.5 s and "-ss 3" starts reading
        // at 3 s.
        cmd.addAll(List.of(range));
        cmd.addAll(List.of("-i", path, "-af", "volumedetect", "-f", "null", "-"));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        // Pure silence reports -inf, which is returned as negative infinity. If no max_volume line
        // is found, the test fails with ffmpeg's output as the message.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("max_volume: (-?[\\d.]+|-inf) dB").matcher(out);
        assertTrue(out, m.find());
        return m.group(1).equals("-inf") ? Double.NEGATIVE_INFINITY : Double.parseDouble(m.group(1));
    }
}
