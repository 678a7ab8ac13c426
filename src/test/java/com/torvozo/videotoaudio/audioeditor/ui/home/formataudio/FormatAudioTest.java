/*
 * Runs the format-audio flow end to end under Robolectric, with real ffmpeg making the source
 * file. previewIntent writes a 2 s tone mp3 into the Picked folder and has the test media library
 * scan it. It then picks the file from home type 2, chooses WAV and returns the intent the format
 * screen starts. Each test starts that preview and polls its view model: one checks the converted
 * file and its library row, one deletes the source first to reach the error dialog, and one
 * repeats the export to check the rating dialog.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.formataudio;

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
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewFormatAudioActivity;
import com.videotoaudio.videotomp3.R;
import host.MediaLibraryProvider;
import host.StartRunner;
import java.io.File;
import java.util.function.BooleanSupplier;
import model.Audio;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Format audio from the home grid: a served mp3 becomes a wav in the media library, shown on the preview screen. */
@RunWith(RobolectricTestRunner.class)
public class FormatAudioTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void servedMp3BecomesWavShownOnThePreview() throws Exception {
        // The extension extra shows the WAV choice reached the intent before any conversion runs.
        Intent previewIntent = previewIntent(mp3());
        assertEquals(".wav", previewIntent.getStringExtra("arg_extension"));
        PreviewFormatAudioActivity preview = (PreviewFormatAudioActivity) start(previewIntent);
        // Conversion finishes asynchronously, so this polls until formatClicks holds a result or
        // StartRunner's limit of 400 runs out.
        assertTrue(waitFor(() -> preview.getViewModel().formatClicks.getValue() != null));
        Audio result = preview.getViewModel().formatClicks.getValue();
        assertTrue(result.url, result.url.endsWith(".wav"));
        assertEquals(result.url, ((TextView) preview.findViewById(R.id.tvPath)).getText().toString());
        // The output is checked from the file itself. It must really be WAV, and the 2 s tone must
        // keep its length within 0.1 s.
        assertEquals("wav", probe(result.url, "format=format_name"));
        assertEquals(2.0, Double.parseDouble(probe(result.url, "format=duration")), 0.1);
        // Matching DATA against the result path proves the new file was added to the media
        // library. moveToFirst is false when no row matched.
        try (Cursor row = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, MediaStore.MediaColumns.DATA + "=?", new String[]{result.url}, null)) {
            assertTrue(row.moveToFirst());
        }
    }

    @Test
    public void fileGoneFromDiskShowsTheErrorDialogInsteadOfConverting() throws Exception {
        File mp3 = mp3();
        Intent previewIntent = previewIntent(mp3);
        // The intent is built while the file exists, so the picker can list it. Deleting it only
        // afterwards makes the preview find it gone.
        assertTrue(mp3.delete());
        PreviewFormatAudioActivity preview = (PreviewFormatAudioActivity) start(previewIntent);
        assertTrue(waitFor(() -> preview.getSupportFragmentManager().findFragmentByTag("ErrorFileDialog") != null));
        // A missing source must post no result at all, not a partial one.
        assertEquals(null, preview.getViewModel().formatClicks.getValue());
    }

    @Test
    public void ratingDialogShowsAfterTheFirstExportAndNotAgainOnceAnswered() throws Exception {
        // Each start of this same intent counts as one export of the same source.
        Intent previewIntent = previewIntent(mp3());
        PreviewFormatAudioActivity first = (PreviewFormatAudioActivity) start(previewIntent);
        assertTrue(waitFor(() -> first.getSupportFragmentManager().findFragmentByTag("RateDialog") != null));
        DialogFragment rate = (DialogFragment) first.getSupportFragmentManager().findFragmentByTag("RateDialog");
        // After "Later", idling the looper runs the dismissal so that isAdded turns false.
        rate.getDialog().findViewById(R.id.btnLater).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(rate.isAdded());
        // The third export would ask again by the export count; "Later" was an answer.
        for (int export = 2; export <= 3; export++) {
            PreviewFormatAudioActivity next = (PreviewFormatAudioActivity) start(previewIntent);
            assertTrue(waitFor(() -> next.getViewModel().formatClicks.getValue() != null));
            // Idling after the result arrives lets a dialog posted at that point attach before the
            // null check.
            ShadowLooper.idleMainLooper();
            assertNull(next.getSupportFragmentManager().findFragmentByTag("RateDialog"));
        }
    }

    private static File mp3() {
        // The path is shared by every test, and each run overwrites it through ffmpeg's -y.
        return new File(new File(Environment.getExternalStorageDirectory(), "Picked"), "a.mp3");
    }

    /** Serves a.mp3, picks it from home type 2, chooses WAV and returns the intent that opens the preview. */
    private Intent previewIntent(File mp3) throws Exception {
        File dir = mp3.getParentFile();
        dir.mkdirs();
        // ffmpeg's lavfi sine source makes a 2 s tone, so no input file is needed.
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=d=2", mp3.getPath());
        Robolectric.setupContentProvider(MediaLibraryProvider.class, MediaStore.AUTHORITY).scan(dir);
        // Robolectric's player reads no file, so the mp3 is registered here with a 2000 ms length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        Intent formatIntent = StartRunner.pickFirstAudio(app, 2);
        assertEquals(FormatAudioActivity.class.getName(), formatIntent.getComponent().getClassName());
        Activity format = start(formatIntent);
        RadioGroup formats = format.findViewById(R.id.rgFormat);
        // Clicks the button labelled WAV. If none has that label nothing is clicked, and the
        // caller's ".wav" assertion fails.
        for (int i = 0; i < formats.getChildCount(); i++) {
            RadioButton button = (RadioButton) formats.getChildAt(i);
            if (button.getText().toString().equals("WAV")) button.performClick();
        }
        format.findViewById(R.id.btnNext).performClick();

        // Returns the intent the format screen started after Next, without starting it.
        return next(format);
    }

    /**
     * Gives every wait in this class the same limit.
     */
    private static boolean waitFor(BooleanSupplier done) {
        return StartRunner.waitFor(400, done);
    }
}
