/*
 * Tests cutting a video end to end under Robolectric with real ffmpeg. open() makes a test video,
 * scans it into the test media library and picks it from home's cut function, which gives the cut
 * screen. export() taps Export and one of the recode dialog's choices, then starts the export
 * screen. cut() sets a 1 to 3 s range with the step buttons, waits for the exported video, and
 * checks it in the media library and with ffprobe. The tests then cover the result screen, preview
 * and delete, an ffmpeg failure, leaving during a cut, and a rotation during a cut.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo;

import static host.StartRunner.next;
import static host.StartRunner.run;
import static host.StartRunner.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.dialog2.CommonNoticeDialog;
import app.dialog2.ErrorExportVideoDialog;
import app.dialog2.ExitWhenProcessingDialog;
import app.dialog2.RecodeOptionDialog;
import com.torvozo.videotoaudio.audioeditor.ui.home.MainActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.MainVideoViewModel;
import com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.fragment.ExportCutVideoActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoActivity;
import com.videotoaudio.videotomp3.R;
import host.MediaLibraryProvider;
import host.StartRunner;
import java.io.File;
import java.util.function.BooleanSupplier;
import model.Video;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** A served 5 s video cut from home's cut function through the recode choice, ffmpeg and the media library. */
@RunWith(RobolectricTestRunner.class)
public class CutVideoTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void reEncodedCutOfOneToThreeSecondsIsListedAndShownOnTheResultScreen() throws Exception {
        // The re-encode choice is used here, and btnNoEncode in the next test, so both kinds of
        // export are checked.
        ExportCutVideoActivity result = cut(R.id.btnEncode);
        Video out = result.exportedVideo;
        // The result screen shows the exported video's name, and a label that contains the output
        // file's name.
        assertEquals(out.name, ((TextView) result.findViewById(R.id.tvName)).getText().toString());
        assertTrue(((TextView) result.findViewById(R.id.tvVideoName)).getText().toString().contains(new File(out.url).getName()));
        result.findViewById(R.id.layoutPreviewVideo).performClick();
        Intent preview = next(result);
        assertEquals(PreviewVideoActivity.class.getName(), preview.getComponent().getClassName());
        // The preview must open the same file that the export produced.
        assertEquals(out.url, preview.<Video>getParcelableExtra("arg_video").url);
    }

    @Test
    public void copiedCutPlaysInThePreviewAndItsConfirmedDeleteRemovesIt() throws Exception {
        ExportCutVideoActivity result = cut(R.id.btnNoEncode);
        String url = result.exportedVideo.url;
        result.findViewById(R.id.layoutPreviewVideo).performClick();
        // The preview is brought up as a real activity so that its player and buttons can be
        // driven.
        PreviewVideoActivity preview = (PreviewVideoActivity) start(result);
        preview.findViewById(R.id.btnToggle).performClick();
        // Playback starts after the toggle tap returns, so isPlaying is waited for.
        assertTrue(waitFor(() -> preview.player.isPlaying()));

        preview.findViewById(R.id.btnDelete).performClick();
        // The confirm dialog is found by its type through dialog(), not by a tag.
        assertTrue(waitFor(() -> dialog(preview, CommonNoticeDialog.class) != null));
        // btnRight confirms the delete, and the preview then goes back to home.
        dialog(preview, CommonNoticeDialog.class).findViewById(R.id.btnRight).performClick();
        assertEquals(MainActivity.class.getName(), next(preview).getComponent().getClassName());
        // Both the file and its media-library row must be gone.
        assertTrue(waitFor(() -> !new File(url).exists() && !listed(url)));
    }

    @Test
    public void aCutThatFfmpegFailsShowsTheErrorDialogWhoseOkLeaves() throws Exception {
        // open() returns the cut screen with cut.video already set, so overwriting that file
        // afterwards hands the export a file ffmpeg cannot read.
        CutVideoActivity cut = open(5, "160x120");
        java.nio.file.Files.writeString(new File(cut.video.url).toPath(), "not a video"); // the file went bad meanwhile
        ExportCutVideoActivity export = export(cut, R.id.btnEncode);
        assertTrue(waitFor(() -> dialog(export, ErrorExportVideoDialog.class) != null));
        // No exported video is set when ffmpeg fails.
        assertEquals(null, export.exportedVideo);
        dialog(export, ErrorExportVideoDialog.class).findViewById(R.id.btnOK).performClick();
        assertTrue(export.isFinishing());
    }

    @Test
    public void backWhileCuttingAsksThenStopsAndDeletesThePartialOutput() throws Exception {
        // The 60 s, 640x360 source makes the re-encode last long enough to catch while it is
        // running.
        ExportCutVideoActivity export = export(open(60, "640x360"), R.id.btnEncode); // a cut of some seconds
        MainVideoViewModel model = export.getViewModel();
        // The wait ends once outputPath names a file that exists, so there is a partial output for
        // the exit to delete.
        assertTrue(waitFor(() -> !model.outputPath.isEmpty() && new File(model.outputPath).exists()));
        String partial = model.outputPath;
        export.findViewById(R.id.btnBack).performClick();
        assertTrue(waitFor(() -> dialog(export, ExitWhenProcessingDialog.class) != null));
        // Back on its own does not leave; it only shows the exit dialog.
        assertFalse(export.isFinishing());
        dialog(export, ExitWhenProcessingDialog.class).findViewById(R.id.btnOK).performClick();
        assertTrue(export.isFinishing());
        // The partial file is removed after the screen has started finishing, so its deletion is
        // waited for.
        assertTrue(waitFor(() -> !new File(partial).exists()));
        assertEquals(null, export.exportedVideo);
    }

    @Test
    public void aRotationWhileCuttingKeepsTheCutRunningAndShowsItsResult() throws Exception {
        CutVideoActivity cut = open(60, "640x360");
        cut.findViewById(R.id.btnExport).performClick();
        assertTrue(waitFor(() -> dialog(cut, RecodeOptionDialog.class) != null));
        dialog(cut, RecodeOptionDialog.class).findViewById(R.id.btnEncode).performClick();
        // The export screen is built under a controller instead of through start(), so that it can
        // be recreated.
        ActivityController<ExportCutVideoActivity> export = Robolectric.buildActivity(ExportCutVideoActivity.class, next(cut)).setup();
        assertTrue(waitFor(() -> !export.get().getViewModel().outputPath.isEmpty()));
        // recreate replaces the activity, and export.get() returns the new instance, so the checks
        // below read the rebuilt screen.
        export.recreate();
        assertTrue(waitFor(() -> export.get().exportedVideo != null));
        assertTrue(listed(export.get().exportedVideo.url));
    }

    /** From home's cut function: picks the served video, sets 1.0-3.0 s with the step buttons, exports with the given choice. */
    private ExportCutVideoActivity cut(int choice) throws Exception {
        CutVideoActivity cut = open(5, "160x120");
        // Ten taps on btnStartAdd move the start to 1000 ms, so each step is 100 ms.
        for (int i = 0; i < 10; i++) cut.findViewById(R.id.btnStartAdd).performClick();
        // Fifty 100 ms steps down are more than enough to reach the floor: the end stops at 2000,
        // which is 1000 ms after the start.
        for (int i = 0; i < 50; i++) cut.findViewById(R.id.btnEndSub).performClick();
        assertEquals(2000, cut.endMs); // a range under 1 s can't be set
        // Ten steps up then take the end to 3000, for a range of 1000 to 3000 ms, which is 2 s
        // long.
        for (int i = 0; i < 10; i++) cut.findViewById(R.id.btnEndAdd).performClick();
        assertEquals(1000, cut.startMs);
        assertEquals(3000, cut.endMs);
        ExportCutVideoActivity result = export(cut, choice);

        // The export finishes after start() returns, so exportedVideo is waited for.
        assertTrue(waitFor(() -> result.exportedVideo != null));
        String url = result.exportedVideo.url;
        assertTrue(listed(url));
        // With these options, ffprobe prints only the container's duration as a bare number of
        // seconds.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", url).start();
        double seconds = Double.parseDouble(new String(probe.getInputStream().readAllBytes()).trim());
        // The output must last 3000 - 1000 ms = 2.0 s, within 0.15 s.
        assertEquals(2.0, seconds, 0.15);
        return result;
    }

    /** Serves a video of the given length and size and opens it from home's cut function. */
    private CutVideoActivity open(int seconds, String size) throws Exception {
        // The source video gets its own Picked folder under external storage, which the scan below
        // registers.
        File dir = new File(Environment.getExternalStorageDirectory(), "Picked");
        dir.mkdirs();
        File video = new File(dir, "v.mp4");
        // A keyframe each second, as cameras write, so a cut without re-encoding starts on one.
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=d=" + seconds + ":s=" + size, "-f", "lavfi",
                "-i", "sine=d=" + seconds, "-g", "25", "-preset", "ultrafast", "-shortest", video.getPath());
        // scan(dir) adds the folder's files to the test media library served under the MediaStore
        // authority.
        Robolectric.setupContentProvider(MediaLibraryProvider.class, MediaStore.AUTHORITY).scan(dir);
        // Robolectric's metadata retriever returns only values registered with it, so the
        // has-audio key is set by hand for this path.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        Activity picker = StartRunner.openJob(app, 1);
        RecyclerView videos = picker.findViewById(R.id.rcvVideo);
        // The picker's list fills in later, so its first row is waited for before it is tapped.
        assertTrue(waitFor(() -> videos.findViewHolderForAdapterPosition(0) != null));
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        return (CutVideoActivity) start(picker);
    }

    /** Taps export and the recode choice and starts the export screen the cut screen opens. */
    private ExportCutVideoActivity export(CutVideoActivity cut, int choice) throws Exception {
        cut.findViewById(R.id.btnExport).performClick();
        assertTrue(waitFor(() -> dialog(cut, RecodeOptionDialog.class) != null));
        dialog(cut, RecodeOptionDialog.class).findViewById(choice).performClick();
        // The export screen is brought up from the intent the cut screen started after the choice.
        return (ExportCutVideoActivity) start(cut);
    }

    /**
     * This is true only when exactly one video row holds this path, so a duplicate row also fails
     * the check.
     */
    private boolean listed(String url) {
        try (Cursor rows = app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, MediaStore.MediaColumns.DATA + "=?", new String[]{url}, null)) {
            return rows.getCount() == 1;
        }
    }

    /**
     * Returns the view of the first fragment of the given type whose view exists, so dialog
     * buttons can be found inside it; it returns null until that view exists, which is what the
     * waits check.
     */
    private static View dialog(FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView();
        }
        return null;
    }

    private static boolean waitFor(BooleanSupplier done) {
        // StartRunner.waitFor is given the bound of 300 and the condition; its result tells
        // whether the condition came true.
        return StartRunner.waitFor(300, done);
    }
}
