/*
 * Sends one button click to one of three activities, picked by the type code fixed at
 * construction. Type 0 calls handleBackPress on CutVideoActivity. Type 1 asks PreviewAudioActivity
 * for write permission on its current audio. Any other type finishes VideoToAudioActivity. The
 * host must be the class its type expects, or the cast throws ClassCastException.
 */
package app.ui.listeners;

import android.view.View;

import app.base.BaseActivity;
import model.Audio;

import com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.CutVideoActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.VideoToAudioActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final BaseActivity host;

    public ActionClickListener(BaseActivity host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0 -> {
                CutVideoActivity activity = (CutVideoActivity) host;
                activity.handleBackPress();
            }
            case 1 -> {
                PreviewAudioActivity activity = (PreviewAudioActivity) host;
                Audio audio = activity.currentAudio;
                // When no audio is loaded, currentAudio is null and the click does nothing.
                if (audio != null) {
                    activity.requestWritePermission(audio);
                }
            }
            default -> {
                VideoToAudioActivity activity = (VideoToAudioActivity) host;
                activity.finish();
            }
        }
    }
}
