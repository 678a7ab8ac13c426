package app.audioplayer;

import android.view.View;

import com.google.android.gms.internal.ads.n7_2;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.VideoToAudioActivity;

import java.io.File;

import app.base.BaseActivity;
import model.Audio;
import popup.OptionPopup;
import popup.OptionType;

/**
 * Shared click handler: type 0 passes PreviewAudioActivity's file to n7_2.d, and any other value
 * opens the bitrate option popup.
 */
public final class ShareFileOrEffectListener implements View.OnClickListener {
    // Selects which screen this listener was created for.
    public final int type;
    public final BaseActivity target;

    @Override
    public final void onClick(View view) {
        int type = this.type;
        BaseActivity target = this.target;
        switch (type) {
            case 0:
                {
                    PreviewAudioActivity activity = (PreviewAudioActivity) target;
                    Audio audioFile = activity.currentAudio;
                    // Without a loaded audio file the click does nothing.
                    if (audioFile != null) {
                        n7_2.d(activity, new File(audioFile.url));
                    }
                    return;
                }
            default:
                {
                    VideoToAudioActivity activity = (VideoToAudioActivity) target;
                    // The current bitrate is passed as the starting value, and the activity is
                    // passed both as context and as the last argument.
                    OptionPopup.show(activity, view, OptionType.BITRATE, activity.getViewModel().bitRate, activity);
                    return;
                }
        }
    }

    /**
     * Takes target first, then type, unlike the listeners that take type first.
     */
    public ShareFileOrEffectListener(BaseActivity target, int type) {
        this.type = type;
        this.target = target;
    }
}
