package app.audioplayer;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewAudioActivity;

import java.io.File;

import model.Audio;
import share.ShareIntents;

/**
 * Shares PreviewAudioActivity's audio file through a chooser whose intent is built for the given
 * package.
 */
public final class ShareAudioInstagramListener implements View.OnClickListener {
    public final PreviewAudioActivity activity;

    @Override
    public final void onClick(View view) {
        PreviewAudioActivity activity = this.activity;
        Audio audioFile = activity.currentAudio;
        // Without a loaded audio file the click does nothing.
        if (audioFile != null) {
            File file = new File(audioFile.url);
            Intent intent = ShareIntents.create("com.instagram.android", "android.intent.action.SEND");
            // The authority is the package name plus ".fileprovider" and must match the app's
            // FileProvider declaration.
            intent.putExtra("android.intent.extra.STREAM",
                    FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
            intent.setType("video/*");
            // Only the chooser launch is guarded; a failure is printed and the click ends.
            try {
                activity.startActivity(Intent.createChooser(intent, "share_via"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public ShareAudioInstagramListener(PreviewAudioActivity activity) {
        this.activity = activity;
    }
}
