package com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoToAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.launch.LaunchActivity;
import com.videotoaudio.videotomp3.R;
import host.MediaLibraryProvider;
import host.StartRunner;
import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import model.Audio;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** One served video becomes an audio file through the export dialog, ffmpeg and the media library. */
@RunWith(RobolectricTestRunner.class)
public class VideoToAudioTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void servedVideoBecomesMp3OfChosenBitrateShownOnPreview() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Picked");
        dir.mkdirs();
        File video = new File(dir, "v.mp4");
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=d=4:s=160x120", "-f", "lavfi", "-i", "sine=d=4",
                "-shortest", video.getPath());
        Robolectric.setupContentProvider(MediaLibraryProvider.class, MediaStore.AUTHORITY).scan(dir);
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        Shadows.shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");

        Activity home = StartRunner.follow(app, new Intent(app, LaunchActivity.class));
        RecyclerView grid = home.findViewById(R.id.rcvFunction);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity picker = start(home);
        RecyclerView videos = picker.findViewById(R.id.rcvVideo);
        assertTrue(waitFor(() -> videos.findViewHolderForAdapterPosition(0) != null));
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        FragmentActivity editor = (FragmentActivity) start(picker);

        RecyclerView formats = editor.findViewById(R.id.rcvExtension);
        assertTrue(waitFor(() -> formats.findViewHolderForAdapterPosition(0) != null));
        formats.findViewHolderForAdapterPosition(0).itemView.performClick(); // mp3
        editor.findViewById(R.id.btnExport).performClick();
        assertTrue(waitFor(() -> dialog(editor) != null));
        DialogFragment dialog = dialog(editor);
        // 128 kbps is the dialog's default bitrate (its list rows are not laid out in the dialog window here).
        ((TextView) dialog.requireView().findViewById(R.id.edtFileName)).setText("song");
        dialog.requireView().findViewById(R.id.btnExport).performClick();
        PreviewVideoToAudioActivity preview = (PreviewVideoToAudioActivity) start(editor);

        assertTrue(waitFor(() -> preview.getViewModel().selectedFile.getValue() != null));
        Audio audio = preview.getViewModel().selectedFile.getValue();
        assertEquals(audio.url, ((TextView) preview.findViewById(R.id.tvPath)).getText().toString());
        try (Cursor row = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            boolean listed = false;
            while (row.moveToNext()) listed |= audio.url.equals(row.getString(0));
            assertTrue(listed);
        }
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "a:0",
                "-show_entries", "stream=codec_name,bit_rate", "-of", "csv=p=0", audio.url).start();
        String out = new String(probe.getInputStream().readAllBytes()).trim();
        assertTrue(out, out.startsWith("mp3,128000"));
        assertTrue(audio.url, audio.url.endsWith("song.mp3"));
    }

    private static DialogFragment dialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.dialog.PrisaNiaDialog && f.getView() != null) return (DialogFragment) f;
        }
        return null;
    }

    private static Activity start(Activity from) throws Exception {
        assertTrue(waitFor(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null));
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void run(String... cmd) throws Exception {
        assertEquals(0, new ProcessBuilder(List.of(cmd)).inheritIO().start().waitFor());
    }

    private static boolean waitFor(BooleanSupplier done) {
        return StartRunner.waitFor(300, done);
    }
}
