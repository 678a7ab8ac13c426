/*
 * Drives the trim editor reached from home type 3, and its result screen, under Robolectric with
 * real ffmpeg making and checking the audio. media writes a 6 s file into Picked and registers its
 * bitrate with the shadow retriever. editor has the library scan the folder and opens the editor
 * through the picker. assertTrimmedToTwoSecondRingtone walks trim, fade, save and preview, then
 * checks the output file, its library row and the cut-again intent. The remaining tests start the
 * editor or the preview directly, with a hand-built Audio or GarsaTecInfo, to reach the effect
 * sheet, the ffmpeg error view and the rotation case.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.garsatec;

import static host.StartRunner.next;
import static host.StartRunner.probe;
import static host.StartRunner.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.media2.Bitrate;
import app.premium.EffectBottomSheet;
import audio.effects.EffectPresets;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewGarsaTecActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.customview.VocalMixSeekbar;
import com.videotoaudio.videotomp3.R;
import host.MediaLibraryProvider;
import host.StartRunner;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import model.Audio;
import model.GarsaTecInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** GarsaTec from the home grid: a served audio trimmed in the editor, exported and shown on the result screen. */
@RunWith(RobolectricTestRunner.class)
public class GarsaTecTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void servedMp3TrimmedWithFadeInIsARingtoneOfTwoSecondsInTheLibrary() throws Exception {
        // For a 256 kbps source, the lower-quality button is expected to offer 128 kbps.
        GarsaTecActivity editor = editor(media("a.mp3", "-b:a", "256k"));
        assertTrimmedToTwoSecondRingtone(editor, 128);
    }

    @Test
    public void oggIsConvertedToMp3FirstThenTrims() throws Exception {
        GarsaTecActivity editor = editor(media("b.ogg", "-ac", "2", "-c:a", "libvorbis"));
        // An ogg source leaves editState empty until the convert dialog is accepted.
        assertNull(editor.getViewModel().editState.getValue());
        dialog(editor, "ConvertAudioDialogFragment").requireView().findViewById(R.id.btnConvert).performClick();
        assertTrue(waitFor(() -> editor.getViewModel().editState.getValue() != null));
        // The converted file's path comes from the editor state, not from the picked file.
        String converted = editor.getViewModel().editState.getValue().url;
        assertEquals("mp3", probe(converted, "format=format_name"));
        ShadowLooper.idleMainLooper();
        // Idling first lets the convert dialog's dismissal commit before it is checked to be gone.
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("ConvertAudioDialogFragment"));
        // The converted mp3 is new to the shadow retriever, so its bitrate is registered just as
        // media does for served files.
        bitrate(new File(converted));
        // The mp3 is made at ffmpeg's stereo 128 kbps, whose free (lowest) quality is 32 kbps.
        assertTrimmedToTwoSecondRingtone(editor, 32);
    }

    @Test
    public void heldButtonsRepeatUntilReleasedOrOneSecondApartAndAnEmptyRangeExportsNothing() throws Exception {
        GarsaTecActivity editor = editor(media("c.mp3"));
        GarsaTecViewModel vm = editor.getViewModel();
        View startIncrease = editor.findViewById(R.id.btn_start_increase);
        // The long click starts the repeat. One second of looper time then passes before ACTION_UP
        // ends the hold.
        startIncrease.performLongClick();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        startIncrease.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // After one more idle second the value must not have moved, which shows the release
        // stopped the repeat.
        float released = vm.startTime;
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(released, vm.startTime, 0);
        // Holding for about one second moves the start to roughly 1.1 s, give or take 0.15.
        assertEquals(1.1f, released, 0.15f);

        editor.findViewById(R.id.btn_end_reduced).performLongClick();
        // The end button is held for 10 s with no release. Reducing must still stop with the end
        // exactly 1.0 s after the start, and the repeating flag must clear on its own.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(1.0f, vm.endTime - vm.startTime, 0.001f);
        assertFalse(vm.repeating);

        // The handles stay 1 s apart; an empty range can only come from the state.
        vm.endTime = vm.startTime;
        editor.findViewById(R.id.btnExport).performClick();
        ShadowLooper.idleMainLooper();
        // Exporting an empty range only shows the cut-duration toast, and no save dialog appears.
        assertEquals(editor.getString(R.string.msg_cut_duration), ShadowToast.getTextOfLatestToast());
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("SaveGarsaTecDialog"));
    }

    @Test
    public void anUnlockedEffectPickedInTheSheetIsAppliedToTheEditor() throws Exception {
        File mp3 = media("d.mp3");
        // Starts the editor directly rather than through the picker, around the 6 s file.
        GarsaTecActivity editor = (GarsaTecActivity) start(GarsaTecActivity.createIntent(app,
                new Audio(1, Uri.fromFile(mp3), mp3.getPath(), "d", 6000, 0)));
        // One second of looper time lets the editor finish starting before its buttons are used.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        editor.findViewById(R.id.btn_effect).performClick();
        // The effect button first shows a notice, and its OK button opens the effect sheet.
        dialog(editor, "EffectNoticesDialog").getDialog().findViewById(R.id.btn_ok).performClick();
        EffectBottomSheet sheet = (EffectBottomSheet) dialog(editor, "EffectBottomSheet");
        int effect = 1;
        while (EffectPresets.ALL[effect].reversed) effect++;
        RecyclerView rows = sheet.getBinding().rvEffect;
        // Robolectric lays out nothing by itself. Measuring and laying out at 1000×3000 binds the
        // row holders, so the position lookup below returns one.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        rows.findViewHolderForAdapterPosition(effect).itemView.performClick();
        sheet.getBinding().btnCheck.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(sheet.isAdded());
        // The picked preset must reach both the view model's sourceFormat and the effect name
        // shown on screen.
        assertEquals(EffectPresets.ALL[effect].nameRes, editor.getViewModel().sourceFormat.nameRes);
        assertEquals(editor.getString(EffectPresets.ALL[effect].nameRes),
                ((TextView) editor.findViewById(R.id.tv_effect_name)).getText().toString());
    }

    @Test
    public void anFfmpegFailureShowsTheErrorInPlaceOfTheProgress() throws Exception {
        File bad = new File(Files.createTempDirectory("garsatec").toFile(), "bad.mp3");
        // The file holds plain text, so ffmpeg fails on it.
        Files.writeString(bad.toPath(), "not audio");
        // The preview is started directly with a hand-built GarsaTecInfo, skipping the editor.
        GarsaTecInfo info = new GarsaTecInfo(true, false, false, Bitrate.B128kbs, 1f, 3f, 1f, 0f, 0f, ".mp3",
                new Audio(1, Uri.fromFile(bad), bad.getPath(), "bad", 6000, 0));
        PreviewGarsaTecActivity preview = (PreviewGarsaTecActivity) start(
                new Intent(app, PreviewGarsaTecActivity.class).putExtra("extra_cut_audio_info", info));
        // On failure the error layout replaces the progress layout, and no result is posted.
        assertTrue(waitFor(() -> preview.findViewById(R.id.layoutError).isShown()));
        assertEquals(View.GONE, preview.findViewById(R.id.layoutProgress).getVisibility());
        assertNull(preview.getViewModel().resultHolder.getValue());
    }

    /** A rotation while the cut runs leaves its ffmpeg running, and the recreated screen shows the result. */
    @Test
    public void aRotationWhileCuttingKeepsTheCutRunningAndShowsItsResult() throws Exception {
        File wav = new File(Files.createTempDirectory("garsatec").toFile(), "long.wav");
        // A 900 s tone at 8000 Hz is long enough that the cut is still running when the screen is
        // recreated.
        StartRunner.run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=d=900", "-ar", "8000", wav.getPath());
        GarsaTecInfo info = new GarsaTecInfo(true, false, false, Bitrate.B128kbs, 0f, 900f, 1f, 0f, 0f, ".mp3",
                new Audio(1, Uri.fromFile(wav), wav.getPath(), "long", 900000, 0));
        // The controller is kept so recreate can be called. screen.get() returns the current
        // instance, so each lambda calls it again after the rotation.
        ActivityController<PreviewGarsaTecActivity> screen = Robolectric.buildActivity(PreviewGarsaTecActivity.class,
                new Intent(app, PreviewGarsaTecActivity.class).putExtra("extra_cut_audio_info", info)).setup();
        // Recreating only after exporting turns true ensures the rotation lands mid-cut.
        assertTrue(waitFor(() -> Boolean.TRUE.equals(screen.get().getViewModel().exporting.getValue())));
        screen.recreate();
        assertTrue(waitFor(() -> screen.get().getViewModel().resultHolder.getValue() != null));
        // The result must cover the whole 900 s, within 1 s, which shows the cut that was running
        // completed.
        assertEquals(900, Double.parseDouble(probe(screen.get().getViewModel().resultHolder.getValue().url, "format=duration")), 1);
    }

    /** Trims to 1.0-3.0 s with the +/- buttons, fades in 1 s, exports at the lowest (free) quality as a ringtone. */
    private void assertTrimmedToTwoSecondRingtone(GarsaTecActivity editor, int kbps) throws Exception {
        assertTrue(waitFor(() -> !editor.findViewById(R.id.tv_wave).isShown())); // the waveform is decoded and drawn
        for (int i = 0; i < 10; i++) editor.findViewById(R.id.btn_start_increase).performClick();
        for (int i = 0; i < 30; i++) editor.findViewById(R.id.btn_end_reduced).performClick();
        // The check compares text, so the float fields must print exactly 1.0 and 3.0 after the
        // repeated steps.
        assertEquals("1.0-3.0", editor.getViewModel().startTime + "-" + editor.getViewModel().endTime);

        editor.findViewById(R.id.btnFade).performClick();
        DialogFragment fade = dialog(editor, "FadeVideoBottomSheetDialog");
        ((VocalMixSeekbar) fade.requireView().findViewById(R.id.seekFadeIn)).listener.onValueChanged(1f);
        fade.requireView().findViewById(R.id.btnDone).performClick();

        editor.findViewById(R.id.btnExport).performClick();
        DialogFragment save = dialog(editor, "SaveGarsaTecDialog");
        save.requireView().findViewById(R.id.cb_ringtone).performClick();
        TextView lower = save.requireView().findViewById(R.id.btnLower);
        // The lower button's label must name the expected quality before it is chosen, for example
        // "128" for the 256 kbps source.
        assertEquals(save.getString(R.string.audio_quality, kbps), lower.getText().toString());
        lower.performClick();
        save.requireView().findViewById(R.id.btnExport).performClick();

        // next(editor) returns the intent the save dialog's export started, which is then started
        // here.
        PreviewGarsaTecActivity preview = (PreviewGarsaTecActivity) start(next(editor));
        assertTrue(waitFor(() -> preview.getViewModel().resultHolder.getValue() != null));
        Audio result = preview.getViewModel().resultHolder.getValue();
        assertEquals(result.url, ((TextView) preview.findViewById(R.id.tvPath)).getText().toString());
        // The 1.0–3.0 s range must give 2 s, both in the file (within 0.15 s) and in the Audio's
        // duration (2000 ms within 150).
        assertEquals(2.0, Double.parseDouble(probe(result.url, "format=duration")), 0.15);
        assertEquals(2000, result.duration, 150);
        // ffmpeg reports the bit rate in bits per second, so integer division by 1000 gives kbps:
        // 128000 becomes 128.
        assertEquals(kbps, Integer.parseInt(probe(result.url, "stream=bit_rate")) / 1000);
        // Fade-in check: the loudest level in the first 0.1 s must be more than 10 dB below the
        // loudest level between 1.2 and 1.4 s.
        assertTrue("fades in", maxVolume(result.url, 0, 0.1) < maxVolume(result.url, 1.2, 0.2) - 10);
        try (Cursor row = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.IS_RINGTONE}, MediaStore.MediaColumns.DATA + "=?", new String[]{result.url}, null)) {
            assertTrue(row.moveToFirst());
            // IS_RINGTONE is 1 only if the ringtone box took effect on the library row.
            assertEquals(1, row.getInt(0));
        }
        // Cut on the preview must reopen the editor with the exported file as arg_audio.
        preview.findViewById(R.id.btnCut).performClick();
        Intent cutAgain = next(preview);
        assertEquals(GarsaTecActivity.class.getName(), cutAgain.getComponent().getClassName());
        assertEquals(result.url, ((Audio) cutAgain.getParcelableExtra("arg_audio")).url);
    }

    /** ffmpeg's max_volume (dB) of a part of the file. */
    private static double maxVolume(String path, double from, double length) throws Exception {
        // -ss and -t placed before -i limit the read to that part. volumedetect writes its stats
        // to stderr, which is merged into stdout here.
        Process p = new ProcessBuilder("ffmpeg", "-ss", "" + from, "-t", "" + length, "-i", path, "-af", "volumedetect",
                "-f", "null", "-").redirectErrorStream(true).start();
        // All output is read before waitFor, so a full pipe cannot block the process.
        String out = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        Matcher m = Pattern.compile("max_volume: (-?[\\d.]+) dB").matcher(out);
        // Returns -1000 when no max_volume line is found.
        return m.find() ? Double.parseDouble(m.group(1)) : -1000;
    }

    /** Makes a 6 s audio in the served folder Picked. */
    private static File media(String name, String... codec) throws Exception {
        File file = new File(new File(Environment.getExternalStorageDirectory(), "Picked"), name);
        file.getParentFile().mkdirs();
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=d=6"));
        // Codec arguments go between the lavfi input and the output path, so they apply to the
        // output.
        cmd.addAll(List.of(codec));
        cmd.add(file.getPath());
        // A non-zero ffmpeg exit fails the test here, before any screen is opened.
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
        bitrate(file);
        return file;
    }

    /** Lets MediaMetadataRetriever report the file's bitrate, as the device would. */
    private static void bitrate(File file) throws Exception {
        // The retriever reports the bitrate the file actually has, stored as text under its file
        // Uri.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(ApplicationProvider.getApplicationContext(),
                Uri.fromFile(file)), MediaMetadataRetriever.METADATA_KEY_BITRATE, probe(file.getPath(), "format=bit_rate"));
    }

    /** Serves the file, picks it from home type 3 and opens the editor with the intent the picker starts. */
    private GarsaTecActivity editor(File file) throws Exception {
        // Scans the file's folder so the picker lists it.
        Robolectric.setupContentProvider(MediaLibraryProvider.class, MediaStore.AUTHORITY).scan(file.getParentFile());
        // Every source reports 6000 ms to the shadow player, whatever file it is.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(6000, 0));
        GarsaTecActivity editor = (GarsaTecActivity) start(StartRunner.pickFirstAudio(app, 3));
        // Idling lets dialogs shown on start, such as the ogg convert dialog, attach.
        ShadowLooper.idleMainLooper();
        return editor;
    }

    /**
     * Idles first so pending fragment transactions commit, then fails with the tag as message if
     * the dialog is absent.
     */
    private static DialogFragment dialog(androidx.fragment.app.FragmentActivity host, String tag) {
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        return dialog;
    }

    /**
     * Gives every wait in this class the same limit.
     */
    private static boolean waitFor(BooleanSupplier done) {
        return StartRunner.waitFor(400, done);
    }
}
