/*
 * Tests that drive the app with a real video converted to audio. openEditor makes a short clip
 * with the ffmpeg command line, registers it in a test media library and walks from the picker
 * into the editor. Each test then taps through the editor's sheets, the export dialog and the
 * preview screen, and checks the written file with probe and with ffmpeg's volumedetect. The
 * helpers row, sheet and waitFor poll until views or fragments exist, because dialogs and
 * conversion finish asynchronously. resetStore clears the billing store after each test so a
 * purchase does not carry over.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio;

import static host.StartRunner.next;
import static host.StartRunner.probe;
import static host.StartRunner.run;
import static host.StartRunner.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.dialog.CutVideoBottomSheetDialog;
import app.dialog.FadeVideoBottomSheetDialog;
import app.dialog.PrisaNiaDialog;
import app.dialog.QualityAudioDialog;
import app.dialog.TagAudioDialog;
import app.dialog.VolumeVideoBottomSheetDialog;
import app.dialog2.ExitWhenProcessingDialog;
import com.android.billingclient.api.BillingStore;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoToAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.setting.VipActivity;
import com.videotoaudio.videotomp3.R;
import host.MediaLibraryProvider;
import host.StartRunner;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import java.io.File;
import java.util.function.BooleanSupplier;
import model.Audio;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** One served video becomes an audio file through the export dialog, ffmpeg and the media library. */
@RunWith(RobolectricTestRunner.class)
public class VideoToAudioTest {
    /**
     * Application context used for the content resolver and system services in the checks below.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void servedVideoBecomesMp3OfChosenBitrateShownOnPreview() throws Exception {
        // The picture and the sine audio are both 4 seconds long, so the clip and the track are 4
        // s.
        FragmentActivity editor = openEditor("d=4", "sine=d=4");
        row(editor.findViewById(R.id.rcvExtension), 0).performClick(); // mp3
        editor.findViewById(R.id.btnExport).performClick();
        // sheet waits until the dialog's view exists, because showing a dialog fragment is
        // asynchronous.
        View export = sheet(editor, PrisaNiaDialog.class);
        ((TextView) export.findViewById(R.id.edtFileName)).setText("song");
        row(export.findViewById(R.id.rcvBitrate), 5).performClick(); // 320 kbps, a VIP bitrate
        export.findViewById(R.id.btnExport).performClick();
        // Not VIP: the unlock dialog opens and nothing is exported; its "Go VIP" opens the VIP screen.
        FragmentManager inner = editor.getSupportFragmentManager().findFragmentByTag("PrisaNiaDialog").getChildFragmentManager();
        // The unlock dialog is a child of the export dialog, found under the tag PrisaNiaDialog,
        // so it must be looked up in that dialog's child fragment manager.
        assertTrue(waitFor(() -> inner.findFragmentByTag("UnlockForFreeDialog") != null));
        // Nothing has been started yet, which shows the export did not go ahead without VIP.
        assertNull(Shadows.shadowOf(editor).getNextStartedActivity());
        inner.findFragmentByTag("UnlockForFreeDialog").requireView().findViewById(R.id.btnVip).performClick();
        Intent vip = Shadows.shadowOf(editor).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), vip.getComponent().getClassName());
        BillingStore.own("one_week_non_consume", "inapp"); // bought there: the same tap exports at 320 kbps
        // Building VipActivity from the intent it was sent lets it read the owned purchase before
        // the second tap on export.
        Robolectric.buildActivity(VipActivity.class, vip).setup();
        export.findViewById(R.id.btnExport).performClick();
        PreviewVideoToAudioActivity preview = (PreviewVideoToAudioActivity) start(editor);

        // Conversion runs off the main thread, so the result only appears after some polling.
        assertTrue(waitFor(() -> preview.getViewModel().selectedFile.getValue() != null));
        Audio audio = preview.getViewModel().selectedFile.getValue();
        assertEquals(audio.url, ((TextView) preview.findViewById(R.id.tvPath)).getText().toString());
        try (Cursor row = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // The flag is ORed over every row, so the loop reads the whole cursor and passes if
            // any DATA column equals the output path.
            boolean listed = false;
            while (row.moveToNext()) listed |= audio.url.equals(row.getString(0));
            assertTrue(listed);
        }
        // probe prints one value per line: the codec, then the bit rate in bits per second, so 320
        // kbps reads as 320000.
        assertEquals("mp3\n320000", probe(audio.url, "stream=codec_name,bit_rate"));
        assertTrue(audio.url, audio.url.endsWith("song.mp3"));
        assertNotNull(preview.getSupportFragmentManager().findFragmentByTag("RateDialog")); // after the first export

        preview.findViewById(R.id.btnShare).performClick();
        // The share tap starts a chooser whose real intent is carried in EXTRA_INTENT.
        Intent share = Shadows.shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("audio/mpeg", share.getType());
        preview.findViewById(R.id.btnRename).performClick();
        // The rename dialog is looked up on the preview screen's fragment manager, not the
        // editor's.
        View rename = sheet(preview, app.filedialog.RenameFileDialog.class);
        ((TextView) rename.findViewById(R.id.edtName)).setText("renamed");
        rename.findViewById(R.id.btnRename).performClick();
        String renamed = ((TextView) preview.findViewById(R.id.tvPath)).getText().toString();
        // The path shown must change to the new name and the renamed file must exist on disk.
        assertTrue(renamed, renamed.endsWith("renamed.mp3") && new File(renamed).exists());
        // Setting the ringtone needs the WRITE_SETTINGS app-op, so it is allowed here for this
        // app's uid and package.
        Shadows.shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        preview.findViewById(R.id.btnRingtone).performClick();
        // The selected file is read again here because the rename above may have given it a new
        // uri.
        assertEquals(preview.getViewModel().selectedFile.getValue().uri,
                RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void eachSettingReachesTheOutput() throws Exception {
        // A 440 Hz sine copied to both stereo channels, so turning it into mono can be checked in
        // the output.
        FragmentActivity editor = openEditor("d=4", "sine=d=4:f=440,pan=stereo|c0=c0|c1=c0");
        row(editor.findViewById(R.id.rcvExtension), 2).performClick(); // m4a

        View controls = editor.findViewById(R.id.layoutControl); // hidden while the cut sheet is open
        editor.findViewById(R.id.btnCut).performClick();
        // Closing the sheet once first checks that close, like done, brings the controls back.
        sheet(editor, CutVideoBottomSheetDialog.class).findViewById(R.id.btnClose).performClick();
        assertTrue(waitFor(controls::isShown));
        editor.findViewById(R.id.btnCut).performClick();
        View cut = sheet(editor, CutVideoBottomSheetDialog.class);
        // Ten presses each move the start later and the end earlier; together they give the trim
        // from 1 s to 3 s.
        for (int i = 0; i < 10; i++) {
            cut.findViewById(R.id.btnStartAdd).performClick();
            cut.findViewById(R.id.btnEndSub).performClick();
        }
        cut.findViewById(R.id.btnDone).performClick(); // 1 s to 3 s
        assertTrue(waitFor(controls::isShown));

        editor.findViewById(R.id.btnFade).performClick();
        View fade = sheet(editor, FadeVideoBottomSheetDialog.class);
        assertEquals("2", ((TextView) fade.findViewById(R.id.tvFadeInEnd)).getText().toString()); // fades fit the trim
        drag(fade.findViewById(R.id.seekFadeIn), 0.5f); // 1 s of the 2 s trim
        fade.findViewById(R.id.btnDone).performClick();

        editor.findViewById(R.id.btnVolume).performClick();
        View volume = sheet(editor, VolumeVideoBottomSheetDialog.class);
        // Half the bar's width sets half volume, which the peak check at the end relies on.
        drag(volume.findViewById(R.id.seekVolume), 0.5f);
        volume.findViewById(R.id.btnDone).performClick();

        editor.findViewById(R.id.btnTag).performClick();
        View tag = sheet(editor, TagAudioDialog.class);
        ((TextView) tag.findViewById(R.id.edtTitle)).setText("My Title");
        tag.findViewById(R.id.btnOK).performClick();

        editor.findViewById(R.id.btnQuality).performClick();
        View quality = sheet(editor, QualityAudioDialog.class);
        quality.findViewById(R.id.btnMono).performClick();
        row(quality.findViewById(R.id.rcvSampleRate), 4).performClick(); // 22050 Hz
        quality.findViewById(R.id.btnOK).performClick();

        editor.findViewById(R.id.btnExport).performClick();
        View export = sheet(editor, PrisaNiaDialog.class);
        TextView name = export.findViewById(R.id.edtFileName);
        // An empty file name must disable export and show the error before a valid name is typed.
        name.setText("");
        assertFalse(export.findViewById(R.id.btnExport).isEnabled());
        assertEquals(View.VISIBLE, export.findViewById(R.id.tvError).getVisibility());
        name.setText("tagged");
        export.findViewById(R.id.btnExport).performClick();
        PreviewVideoToAudioActivity preview = (PreviewVideoToAudioActivity) start(editor);
        assertTrue(waitFor(() -> preview.getViewModel().selectedFile.getValue() != null));

        String out = preview.getViewModel().selectedFile.getValue().url;
        assertTrue(out, out.endsWith("tagged.m4a"));
        // ffprobe prints stream fields in its own order, so sample rate comes before channels in
        // the expected text.
        String probe = probe(out, "stream=codec_name,channels,sample_rate:format=duration:format_tags=title");
        // Expected: aac, 22050 Hz, one channel, a duration of 2 point something seconds from the 1
        // s to 3 s trim, and the tag title.
        assertTrue(probe, probe.matches("(?s)aac\\n22050\\n1\\n2\\.\\d+\\nMy Title"));
        // Halving the amplitude lowers the level by about 6 dB, so the -14 dB mono peak should
        // fall to about -20 dB.
        assertTrue(maxVolume(out, 10) < -20); // halved: the sine mixed to mono peaks at -14 dB
        // The fade-in starts near silence and lasts 1 s, so the first 0.2 s must peak at least 10
        // dB below the whole file.
        assertTrue(maxVolume(out, 0.2) < maxVolume(out, 10) - 10); // faded in
    }

    /** The process ends in the background while converting: the screen restored from its saved state converts again. */
    @Test
    public void screenRestoredAfterProcessDeathWhileConvertingShowsResult() throws Exception {
        FragmentActivity editor = openEditor("d=4", "sine=d=4");
        editor.findViewById(R.id.btnExport).performClick();
        sheet(editor, PrisaNiaDialog.class).findViewById(R.id.btnExport).performClick();
        // The intent for the preview screen is taken rather than started, so the test can build
        // that screen itself twice.
        Intent intent = next(editor);
        ActivityController<PreviewVideoToAudioActivity> first = Robolectric.buildActivity(PreviewVideoToAudioActivity.class, intent).setup();
        Bundle saved = new Bundle();
        // State is saved before the first screen goes, just as it would be before the process is
        // killed in the background.
        first.saveInstanceState(saved);
        // Stopping ffmpeg leaves the first conversion unfinished, so any result must come from the
        // restored screen.
        RxFFmpegInvoke.getInstance().exit();
        first.pause().stop().destroy();

        // The restored screen gets the same intent and the saved bundle, and it must convert again
        // and show the result layout.
        PreviewVideoToAudioActivity restored = Robolectric.buildActivity(PreviewVideoToAudioActivity.class, intent).setup(saved).get();
        assertTrue(waitFor(() -> restored.getViewModel().selectedFile.getValue() != null));
        assertEquals(View.VISIBLE, restored.findViewById(R.id.layoutResult).getVisibility());
    }

    @Test
    public void backWhileConvertingAsksThenStopsFfmpeg() throws Exception {
        // 1800 s of video at one frame per second keeps ffmpeg busy long enough to press back
        // while it runs.
        FragmentActivity editor = openEditor("d=1800:r=1", "sine=d=1800");
        editor.findViewById(R.id.btnExport).performClick();
        sheet(editor, PrisaNiaDialog.class).findViewById(R.id.btnExport).performClick();
        PreviewVideoToAudioActivity preview = (PreviewVideoToAudioActivity) start(editor);
        // ffmpegRuns looks at real child processes, so this waits until conversion has actually
        // begun.
        assertTrue(waitFor(() -> ffmpegRuns()));
        preview.findViewById(R.id.btnBack).performClick();
        sheet(preview, ExitWhenProcessingDialog.class).findViewById(R.id.btnOK).performClick();
        assertTrue(preview.isFinishing());
        assertTrue(StartRunner.waitFor(40, () -> !ffmpegRuns())); // the whole run takes ~20 s
        // A stopped conversion must leave no selected file.
        assertEquals(null, preview.getViewModel().selectedFile.getValue());
    }

    @After
    public void resetStore() {
        // Purchases made with BillingStore.own would otherwise leave later tests in the VIP state.
        BillingStore.reset();
    }

    /**
     * True while any descendant process of the test JVM has a command path ending in ffmpeg; a
     * process whose command is unknown is read as an empty string and does not count.
     */
    private static boolean ffmpegRuns() {
        return ProcessHandle.current().descendants().anyMatch(p -> p.info().command().orElse("").endsWith("ffmpeg"));
    }

    /** From the app's start with one served video (test picture and lavfi audio of the given options): home, picker, editor. */
    private FragmentActivity openEditor(String picture, String audio) throws Exception {
        // The clip goes into a folder on shared storage that the media library scan below reads.
        File dir = new File(Environment.getExternalStorageDirectory(), "Picked");
        dir.mkdirs();
        File video = new File(dir, "v.mp4");
        // -shortest ends the file when the shorter of the two lavfi inputs ends.
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=s=160x120:" + picture, "-f", "lavfi", "-i", audio,
                "-shortest", video.getPath());
        // Registers the test media library under MediaStore's authority and scans the folder, so
        // the video is listed in the picker.
        Robolectric.setupContentProvider(MediaLibraryProvider.class, MediaStore.AUTHORITY).scan(dir);
        // Robolectric's metadata retriever returns only values added to it, so the has-audio key
        // is set for this path by hand.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        Activity picker = StartRunner.openJob(app, 0);
        // The first row is the only video in the scanned folder.
        row(picker.findViewById(R.id.rcvVideo), 0).performClick();
        return (FragmentActivity) start(picker);
    }

    /**
     * Scrolls the row into range, waits until a view holder is bound at that position, then
     * returns its item view; the assertion fails if it never binds.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position); // a swipe along the list
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The wait and the return use the same filter, so get() finds the fragment whose view the wait
     * saw.
     */
    private static View sheet(FragmentActivity activity, Class<? extends Fragment> type) {
        assertTrue(waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.getView() != null)));
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> type.isInstance(f) && f.getView() != null).findFirst().get().requireView();
    }

    /** A finger moved along the bar to the given share of its width. */
    private static void drag(View bar, float share) {
        // For example a 400 px bar and a share of 0.5 give x = 200; a bar not yet laid out has
        // width 0, so x is 0.
        float x = bar.getWidth() * share;
        // Down, move and up all at the same x act as one touch that puts the thumb at that point.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
    }

    /** The loudest sample of the file's first seconds, in dB. */
    private static double maxVolume(String file, double seconds) throws Exception {
        // -t before -i limits the input that is read to its first seconds; the null output only
        // runs the volumedetect filter.
        Process p = new ProcessBuilder("ffmpeg", "-t", String.valueOf(seconds), "-i", file, "-af", "volumedetect", "-f", "null", "-")
                .redirectErrorStream(true).start();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("max_volume: (-?[\\d.]+) dB")
                .matcher(new String(p.getInputStream().readAllBytes()));
        // Fails the test if ffmpeg printed no max_volume line, for example when the file cannot be
        // read.
        assertTrue(m.find());
        return Double.parseDouble(m.group(1));
    }

    private static boolean waitFor(BooleanSupplier done) {
        // Every wait in this class uses the same bound of 300 given to StartRunner.waitFor.
        return StartRunner.waitFor(300, done);
    }
}
