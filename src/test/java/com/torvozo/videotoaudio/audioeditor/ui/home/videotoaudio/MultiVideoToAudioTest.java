/*
 * Robolectric tests of the batch path that turns several videos into audio files. select serves
 * the videos in Picked and taps each one in the picker's selection mode. queue then opens the
 * queue screen, and exportOf also picks a format, grants VIP through BillingStore and starts the
 * export screen. ExportQueueManager's static lists pendingVideos and completedAudios carry the
 * batch between screens and outlive a test, so reset clears them together with the billing store.
 * Results are checked on the result rows and against library(), the sorted DATA paths of the audio
 * table, while probe reads a property of an output file.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio;

import static host.StartRunner.probe;
import static host.StartRunner.run;
import static host.StartRunner.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.dialog.ExtensionDialog;
import app.export3.ExportQueueManager;
import app.media.AudioFile;
import app.media.MediaItem;
import com.android.billingclient.api.BillingStore;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.setting.VipActivity;
import com.videotoaudio.videotomp3.R;
import databinding.ActivityMultiVideoToAudioBinding;
import host.MediaLibraryProvider;
import host.StartRunner;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import model.Audio;
import model.Extensions;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPopupMenu;

/** Several served videos queued from the picker's selection mode become audio files one after another. */
@RunWith(RobolectricTestRunner.class)
public class MultiVideoToAudioTest {
    /**
     * Application context used to query the audio table and read strings.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @After
    public void reset() {
        // Runs after every test, so a bought VIP or a queued batch does not leak into the next
        // one.
        BillingStore.reset();
        ExportQueueManager.pendingVideos.clear();
        ExportQueueManager.completedAudios.clear();
    }

    @Test
    public void twoServedVideosBecomeTwoMp3sThatCanBeOpenedRenamedAndDeleted() throws Exception {
        ExportMultiVideoToAudioActivity export = exportOf("mp3", "a.mp4", "b.mp4");
        // The home button appears once the whole batch has ended, which is what the tests wait
        // for.
        assertTrue(waitFor(() -> export.findViewById(R.id.btnHome).isShown()));
        RecyclerView rows = export.findViewById(R.id.rcvExport);
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            View row = row(rows, i);
            assertTrue(row.findViewById(R.id.tvDuration).isShown());
            assertFalse(row.findViewById(R.id.tvError).isShown());
            // A finished item's thumbnail holds the path of its output audio.
            urls.add(export.adapter.items.get(i).thumbnail.url);
            // probe with format=format_name reads the container that ffmpeg detects in the written
            // file.
            assertEquals("mp3", probe(urls.get(i), "format=format_name"));
        }
        // Compared as sorted sets, so row order does not matter: the library must hold exactly the
        // two outputs.
        assertEquals(new java.util.TreeSet<>(urls), new java.util.TreeSet<>(library()));

        // Tapping a row's audio area opens the preview screen with that audio under extra_audio.
        row(rows, 0).findViewById(R.id.layoutContentAudio).performClick();
        Intent open = Shadows.shadowOf(export).getNextStartedActivity();
        assertEquals(PreviewAudioActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(urls.get(0), open.<Audio>getParcelableExtra("extra_audio").url);

        // This popup action leads to the rename dialog, which opens after the keyboard delay that
        // the next line idles through.
        more(rows, 0, 25);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS); // the dialog's keyboard delay
        DialogFragment rename = (DialogFragment) export.getSupportFragmentManager().findFragmentByTag("RenameFileDialog");
        ((TextView) rename.requireView().findViewById(R.id.edtName)).setText("renamed");
        rename.requireView().findViewById(R.id.btnRename).performClick();
        // The renamed file stays in the same folder and keeps its .mp3 suffix.
        String renamed = new File(new File(urls.get(0)).getParent(), "renamed.mp3").getPath();
        // The library path changes after the rename, so the test polls for the new one.
        assertTrue(waitFor(() -> library().contains(renamed)));
        assertTrue(new File(renamed).exists());

        // This action deletes the second output. Once its file is gone, the library lists only the
        // renamed one.
        more(rows, 1, 21);
        assertTrue(waitFor(() -> !new File(urls.get(1)).exists()));
        assertEquals(List.of(renamed), library());
    }

    @Test
    public void aFileThatIsNoVideoIsMarkedFailedAndTheBatchGoesOn() throws Exception {
        // bad.mp4 is plain text, which select writes for any name starting with "bad".
        ExportMultiVideoToAudioActivity export = exportOf("m4a", "a.mp4", "bad.mp4", "c.mp4");
        assertTrue(waitFor(() -> export.findViewById(R.id.btnHome).isShown()));
        RecyclerView rows = export.findViewById(R.id.rcvExport);
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View row = row(rows, i);
            MediaItem item = export.adapter.items.get(i);
            // A failed row shows its error label and has no thumbnail; the others each produce an
            // output.
            boolean bad = item.video.url.endsWith("bad.mp4");
            assertEquals(bad, row.findViewById(R.id.tvError).isShown());
            assertEquals(bad, item.thumbnail == null);
            if (!bad) urls.add(item.thumbnail.url);
        }
        // Only the two good videos reach the library, so the failure did not stop the batch.
        assertEquals(new java.util.TreeSet<>(urls), new java.util.TreeSet<>(library()));
        // The header shows the finished label even though one item failed.
        assertEquals(export.getString(R.string.exported_files), ((TextView) export.findViewById(R.id.tvHeader)).getText().toString());
    }

    @Test
    public void backWhileConvertingAsksAndCancelsTheRest() throws Exception {
        ExportMultiVideoToAudioActivity export = exportOf("mp3", "a.mp4", "b.mp4");
        // Back during a conversion does not close the screen; it shows the dialog tagged
        // CancelExportDialog.
        export.findViewById(R.id.btnBack).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(export.isFinishing());
        DialogFragment ask = (DialogFragment) export.getSupportFragmentManager().findFragmentByTag("CancelExportDialog");
        // Confirming cancels the remaining items, and the batch then counts as done.
        ask.requireView().findViewById(R.id.btnOk).performClick();
        assertTrue(waitFor(() -> export.findViewById(R.id.btnHome).isShown()));
        StartRunner.waitFor(50, () -> false); // a conversion ffmpeg ended before the cancel still lands
        // The second video never ran, so its row shows the cancelled label and has no output.
        View last = row(export.findViewById(R.id.rcvExport), 1);
        assertTrue(last.findViewById(R.id.tvCancel).isShown());
        assertEquals(null, export.adapter.items.get(1).thumbnail);
        // Once the batch is done, back closes the screen.
        export.findViewById(R.id.btnBack).performClick();
        assertTrue(export.isFinishing());
    }

    @Test
    public void oneQueuedVideoGetsItsOwnFormatAndAnotherIsRemoved() throws Exception {
        MultiVideoToAudioActivity multi = queue("a.mp4", "b.mp4", "c.mp4");
        RecyclerView rows = multi.findViewById(R.id.rcvVideo);
        // The first video's path, used later to check that editing it did not replace or reorder
        // the queue.
        String edited = ExportQueueManager.pendingVideos.get(0).video.url;
        tap(row(rows, 0), R.id.btnEdit); // the row's pencil
        // The editor the pencil started opens in mode 2, which the next line checks.
        Activity editor = start(multi);
        assertEquals(2, editor.getIntent().getIntExtra("arg_mode", 0));
        RecyclerView formats = editor.findViewById(R.id.rcvExtension);
        // Row 3 of the format list, flac, may lie outside the laid-out rows, so it is scrolled
        // into view first.
        formats.scrollToPosition(3);
        View flac = row(formats, 3); // flac
        flac.performClick();
        editor.findViewById(R.id.btnOk).performClick();
        assertTrue(editor.isFinishing());
        // Only the edited video gets .flac. The second keeps .aac, a format this test never chose.
        assertEquals(".flac", Extensions.getExtensionSuffix(ExportQueueManager.pendingVideos.get(0).audioFile.options.extension));
        assertEquals(edited, ExportQueueManager.pendingVideos.get(0).video.url);
        assertEquals(".aac", Extensions.getExtensionSuffix(ExportQueueManager.pendingVideos.get(1).audioFile.options.extension));

        String removed = ExportQueueManager.pendingVideos.get(1).video.url;
        // Delete asks first through RemoveListConvertDialog; only OK removes the item from the
        // shared queue.
        row(rows, 1).findViewById(R.id.btnDelete).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment ask = (DialogFragment) multi.getSupportFragmentManager().findFragmentByTag("RemoveListConvertDialog");
        ask.requireView().findViewById(R.id.btnOk).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, ExportQueueManager.pendingVideos.size());
        for (MediaItem item : ExportQueueManager.pendingVideos) assertFalse(removed.equals(item.video.url));
        // With formats now differing between videos, the queue's format label reads custom.
        assertEquals(multi.getString(R.string.custom), ((ActivityMultiVideoToAudioBinding) multi.getBinding()).tvExtension.getText().toString());

        multi.findViewById(R.id.btnExport).performClick(); // without VIP: the unlock dialog, no export
        ShadowLooper.idleMainLooper();
        assertTrue(multi.getSupportFragmentManager().findFragmentByTag("UnlockForFreeDialog") != null);
        assertEquals(null, Shadows.shadowOf(multi).getNextStartedActivity());
    }

    @Test
    public void reopeningAQueuedVideoWithItsCutKeepsTheSeekBarOnTheCut() throws Exception {
        MultiVideoToAudioActivity multi = queue("a.mp4");
        RecyclerView rows = multi.findViewById(R.id.rcvVideo);
        tap(row(rows, 0), R.id.btnEdit);
        FragmentActivity editor = (FragmentActivity) start(multi);
        editor.findViewById(R.id.btnCut).performClick();
        ShadowLooper.idleMainLooper();
        View cut = editor.getSupportFragmentManager().findFragmentByTag("CutVideoBottomSheetDialog").requireView();
        // The added start is saved in milliseconds, so 0.1 s is stored as 100.
        cut.findViewById(R.id.btnStartAdd).performClick(); // the cut starts at 0.1 s
        cut.findViewById(R.id.btnDone).performClick();
        editor.findViewById(R.id.btnOk).performClick();
        AudioFile saved = ExportQueueManager.pendingVideos.get(0).audioFile;
        assertEquals(100f, saved.startTime, 0);
        tap(row(rows, 0), R.id.btnEdit);
        SeekBar bar = start(multi).findViewById(R.id.seekBar);
        // The reopened editor's seek bar spans the cut, endTime minus startTime, instead of the
        // whole video.
        assertEquals((int) (saved.endTime - saved.startTime), bar.getMax());
    }

    @Test
    public void theSixteenthVideoIsQueuedOnlyWithTheVipThatItsButtonOffers() throws Exception {
        String[] names = new String[16];
        // Sixteen names, v0.mp4 through v15.mp4.
        for (int i = 0; i < names.length; i++) names[i] = "v" + i + ".mp4";
        Activity picker = select(names);
        // Without VIP only 15 of the 16 taps queue a video, and the VIP button appears.
        assertEquals(15, ExportQueueManager.pendingVideos.size());
        View vip = picker.findViewById(R.id.btnVip);
        assertTrue(vip.isShown());
        vip.performClick();
        assertEquals(VipActivity.class.getName(), StartRunner.next(picker).getComponent().getClassName());

        BillingStore.own("one_week_non_consume", "inapp"); // bought there: the sixteenth is queued
        // The VIP screen reads the store's purchase when it is set up, which unlocks the limit.
        Robolectric.buildActivity(VipActivity.class).setup();
        // Tapping the sixteenth row again now queues it and hides the VIP button.
        row(picker.findViewById(R.id.rcvVideo), 15).performClick();
        assertEquals(16, ExportQueueManager.pendingVideos.size());
        assertFalse(vip.isShown());
    }

    /** A rotation while a video converts leaves its ffmpeg running: the recreated screen gets its one audio. */
    @Test
    public void aRotationWhileConvertingKeepsTheConversionRunning() throws Exception {
        MultiVideoToAudioActivity multi = queue("long.mp4");
        // Overwrites the queued file with a 300 s audio-only sine at 8000 Hz, so the conversion is
        // still running when the screen is recreated.
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=d=300", "-ar", "8000",
                new File(ExportQueueManager.pendingVideos.get(0).video.url).getPath());
        chooseFormat(multi, "mp3");
        BillingStore.own("one_week_non_consume", "inapp");
        Robolectric.buildActivity(VipActivity.class).setup();
        multi.findViewById(R.id.btnExport).performClick();
        ActivityController<ExportMultiVideoToAudioActivity> export =
                Robolectric.buildActivity(ExportMultiVideoToAudioActivity.class, StartRunner.next(multi)).setup();
        // A percent above 0 shows the conversion has started but is probably not yet done.
        assertTrue(waitFor(() -> export.get().getViewModel().percentLive.getValue() > 0));
        // recreate rebuilds the activity as a rotation would, while the conversion keeps running.
        export.recreate();
        assertTrue(waitFor(() -> export.get().findViewById(R.id.btnHome).isShown()));
        // A single output with the full 300 s, within 1 s, shows the running ffmpeg finished once
        // and was not restarted.
        assertEquals(1, library().size());
        assertEquals(300, Double.parseDouble(probe(library().get(0), "format=duration")), 1);
    }

    /** Queues the videos, picks the format for all, pays for VIP and exports the queue. */
    private ExportMultiVideoToAudioActivity exportOf(String format, String... names) throws Exception {
        MultiVideoToAudioActivity multi = queue(names);
        chooseFormat(multi, format);
        // The purchase is put into the store before the VIP screen is set up, since that screen
        // reads it.
        BillingStore.own("one_week_non_consume", "inapp"); // the store holds VIP, which the VIP screen reads
        Robolectric.buildActivity(VipActivity.class).setup();
        multi.findViewById(R.id.btnExport).performClick();
        // The export screen is started from the queue screen's intent.
        return (ExportMultiVideoToAudioActivity) start(multi);
    }

    /** Serves the videos, selects every video in the picker's selection mode and opens the queue. */
    private MultiVideoToAudioActivity queue(String... names) throws Exception {
        Activity picker = select(names);
        // Every tapped video must be in the shared queue before Next opens the queue screen.
        assertEquals(names.length, ExportQueueManager.pendingVideos.size());
        picker.findViewById(R.id.btnNext).performClick();
        return (MultiVideoToAudioActivity) start(picker);
    }

    /** Serves the videos (one made by ffmpeg, the others its copies) and taps each in the picker's selection mode. */
    private Activity select(String... names) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Picked");
        dir.mkdirs();
        // Only the first good name runs ffmpeg; later good names copy that file, so a batch costs
        // one encode.
        File made = null;
        for (String name : names) {
            File video = new File(dir, name);
            if (name.startsWith("bad")) {
                java.nio.file.Files.writeString(video.toPath(), "not a video");
            } else if (made != null) {
                java.nio.file.Files.copy(made.toPath(), video.toPath());
            } else {
                run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=d=2:s=160x120", "-f", "lavfi", "-i", "sine=d=2",
                        "-shortest", video.getPath());
                made = video;
            }
            // Robolectric's retriever reads no file: it answers that each one, the bad one too, has sound and lasts 2 s.
            ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
            // 2000 ms matches the 2 s that ffmpeg writes.
            ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        }
        // Scanning Picked makes all the files visible to the picker.
        Robolectric.setupContentProvider(MediaLibraryProvider.class, MediaStore.AUTHORITY).scan(dir);
        Activity picker = StartRunner.openJob(app, 0);
        RecyclerView videos = picker.findViewById(R.id.rcvVideo);
        // Waits until the picker lists one row per served file.
        assertTrue(waitFor(() -> videos.getAdapter().getItemCount() == names.length));
        // The more button switches the picker into selection mode, where each row tap adds its
        // video to the queue.
        picker.findViewById(R.id.btnMore).performClick();
        for (int i = 0; i < names.length; i++) row(videos, i).performClick();
        return picker;
    }

    /** The queue screen's format sheet: picks the format for every queued video. */
    private void chooseFormat(MultiVideoToAudioActivity multi, String format) {
        // Opens the format sheet tagged ExtensionDialog.
        multi.findViewById(R.id.btnExtension).performClick();
        ShadowLooper.idleMainLooper();
        ExtensionDialog formats = (ExtensionDialog) multi.getSupportFragmentManager().findFragmentByTag("ExtensionDialog");
        View sheet = formats.getDialog().getWindow().getDecorView();
        RecyclerView list = formats.requireView().findViewById(R.id.rcvExtension);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The sheet's window is not laid out here: scroll to each format and lay the sheet out.
            list.scrollToPosition(i);
            // Measures the sheet at a fixed 1080 px width and at most 1920 px height, so the list
            // binds the row just scrolled to.
            sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            sheet.layout(0, 0, sheet.getMeasuredWidth(), sheet.getMeasuredHeight());
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // A row is chosen by matching its label against the wanted format string.
            if (((TextView) row.findViewById(R.id.tvExtension)).getText().toString().equals(format)) row.performClick();
        }
        formats.requireView().findViewById(R.id.btnOk).performClick();
        // After OK, the queue screen's label must show the chosen format for all videos.
        assertEquals(format, ((ActivityMultiVideoToAudioBinding) multi.getBinding()).tvExtension.getText().toString());
    }

    /** A finger's tap on the view of the row with the given id: the touch goes to whatever handles it there. */
    private static void tap(View row, int id) {
        // The child's drawing rect is mapped into the row's coordinates, so the touch lands on the
        // child's center.
        Rect at = new Rect();
        row.findViewById(id).getDrawingRect(at);
        ((ViewGroup) row).offsetDescendantRectToMyCoords(row.findViewById(id), at);
        // A down and then an up 10 ms later at the same point, dispatched through the row as a
        // real tap would be.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, at.centerX(), at.centerY(), 0));
        ShadowLooper.idleMainLooper();
    }

    /** Taps a result row's more button and the popup's action. */
    private static void more(RecyclerView rows, int row, int action) {
        // The popup is the latest one shown; its listener is called directly with the menu item of
        // the given id.
        row(rows, row).findViewById(R.id.btnMore).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(action));
        ShadowLooper.idleMainLooper();
    }

    /** The result row at the position, scrolled into view (the list shows about two rows). */
    private static View row(RecyclerView rows, int position) {
        // Scrolls first, because only rows near the screen get a view holder.
        rows.scrollToPosition(position);
        assertTrue(waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null));
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Sorting by DATA keeps the order stable, so the result can be compared to a plain list.
     */
    private List<String> library() {
        List<String> listed = new ArrayList<>();
        try (Cursor row = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, MediaStore.MediaColumns.DATA)) {
            while (row.moveToNext()) listed.add(row.getString(0));
        }
        return listed;
    }

    private static boolean waitFor(BooleanSupplier done) {
        // Polls with 1000 passed to StartRunner.waitFor, since conversions take longer than picker
        // loads.
        return StartRunner.waitFor(1000, done);
    }
}
