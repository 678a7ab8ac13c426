package com.torvozo.videotoaudio.audioeditor.ui.home.alrolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.PopupMenu;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.audio.AudioFileHelper;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.launch.LaunchActivity;
import com.videotoaudio.videotomp3.R;
import host.MediaLibraryProvider;
import host.StartRunner;
import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import model.Audio;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

/** The studio as home's btnAlroLio opens it, over an exported mp3 that ffmpeg makes and the media library serves. */
@RunWith(RobolectricTestRunner.class)
public class AlroLioTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void studioListsOpensAndDeletesAnExportedAudio() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), AudioFileHelper.relativePath);
        dir.mkdirs();
        File audio = new File(dir, "a.mp3");
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=d=2", audio.getPath())
                .inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        Robolectric.setupContentProvider(MediaLibraryProvider.class, MediaStore.AUTHORITY).scan(dir);
        Shadows.shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Activity home = StartRunner.follow(app, new Intent(app, LaunchActivity.class));
        home.findViewById(R.id.btnAlroLio).performClick();
        waitFor(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(AlroLioActivity.class.getName(), intent.getComponent().getClassName());
        Activity studio = Robolectric.buildActivity(AlroLioActivity.class, intent).setup().get();

        RecyclerView list = studio.findViewById(R.id.rcvAudio);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && list.findViewHolderForAdapterPosition(0) != null));
        int row = 0;
        while (list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btnMore) == null
                || !list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btnMore).isShown()) row++;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        holder.itemView.findViewById(R.id.layoutContentAudio).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent play = Shadows.shadowOf(studio).getNextStartedActivity();
        assertEquals(PreviewAudioActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(audio.getPath(), play.<Audio>getParcelableExtra("extra_audio").url);

        holder.itemView.findViewById(R.id.btnMore).performClick();
        ShadowLooper.idleMainLooper();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(21));
        // The app may write its own export, so the row goes at once; the empty list shows.
        View empty = ((FragmentActivity) studio).getSupportFragmentManager().getFragments().get(0).requireView()
                .findViewById(R.id.layoutEmpty);
        assertTrue(waitFor(() -> !audio.exists() && empty.isShown()));
        try (Cursor rows = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            assertEquals(0, rows.getCount());
        }
        assertFalse(audio.exists());
    }

    private static boolean waitFor(BooleanSupplier done) {
        return StartRunner.waitFor(200, done);
    }
}
