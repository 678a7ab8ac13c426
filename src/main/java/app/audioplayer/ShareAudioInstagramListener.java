/*
 * Shares PreviewAudioActivity's current audio with the Instagram package by passing a File built
 * from the audio's url to ShareIntents.share. While currentAudio is null, a click does nothing.
 */
package app.audioplayer;

import android.view.View;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewAudioActivity;

import java.io.File;

import model.Audio;
import share.ShareIntents;

public final class ShareAudioInstagramListener implements View.OnClickListener {
    public final PreviewAudioActivity activity;

    @Override
    public final void onClick(View view) {
        PreviewAudioActivity activity = this.activity;
        Audio audioFile = activity.currentAudio;
        if (audioFile != null) {
            ShareIntents.share(activity, "com.instagram.android", new File(audioFile.url));
        }
    }

    public ShareAudioInstagramListener(PreviewAudioActivity activity) {
        this.activity = activity;
    }
}
