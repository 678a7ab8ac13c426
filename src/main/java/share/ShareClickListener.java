/*
 * Gathers the exported audio files from the result screen's adapter and offers them to other apps
 * in one multi-file share. Each file becomes a content URI through the app's FileProvider, whose
 * authority is the package name plus .fileprovider, and the intent grants read permission on them.
 */
package share;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.ExportMultiVideoToAudioActivity;

import java.io.File;
import java.util.ArrayList;

import app.media.MediaItem;

/**
 * Share button of the batch result screen (kind 1): sends every exported audio file at once.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final int kind;
    public final ExportMultiVideoToAudioActivity activity;

    public ShareClickListener(int kind, ExportMultiVideoToAudioActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (MediaItem item : activity.getAdapter().items) {
            // Items with no thumbnail, or whose file no longer exists, are skipped so the share
            // never names a missing file.
            if (item.thumbnail != null && new File(item.thumbnail.url).exists()) {
                uris.add(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(item.thumbnail.url)));
            }
        }
        // With nothing left to share, no chooser opens.
        if (uris.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("audio/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(Intent.createChooser(intent, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
