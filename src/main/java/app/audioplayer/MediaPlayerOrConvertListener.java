/*
 * Handles one click in one of two ways, chosen by the type code. Type 0 toggles
 * PreviewAudioActivity's media player and updates the play icon. Any other type makes
 * MultiVideoToAudioActivity navigate back. Each branch casts the target, which must be the
 * activity its type expects.
 */
package app.audioplayer;

import android.media.MediaPlayer;
import android.view.View;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.MultiVideoToAudioActivity;

import app.base.BaseActivity;
import databinding.ActivityPreviewCutAudioBinding;

public final class MediaPlayerOrConvertListener implements View.OnClickListener {
    // Selects which screen this listener was created for.
    public final int type;
    /**
     * A PreviewAudioActivity for type 0, otherwise a MultiVideoToAudioActivity.
     */
    public final BaseActivity target;

    @Override
    public final void onClick(View view) {
        int type = this.type;
        BaseActivity target = this.target;
        switch (type) {
            case 0:
                {
                    PreviewAudioActivity activity = (PreviewAudioActivity) target;
                    MediaPlayer player = activity.player;
                    // With no player the click does nothing. Otherwise the icon is set to
                    // activated when the player ends up stopped: pausing a playing clip leaves
                    // isPlaying false, so activated becomes true.
                    if (player != null) {
                        if (player.isPlaying()) {
                            player.pause();
                        } else {
                            player.start();
                        }
                        ((ActivityPreviewCutAudioBinding) activity.getBinding()).imgPlay.setActivated(!player.isPlaying());
                    }
                    return;
                }
            default:
                {
                    // The cast only checks that the target is a MultiVideoToAudioActivity, since
                    // navigateBack comes from BaseActivity.
                    BaseActivity activity = (MultiVideoToAudioActivity) target;
                    activity.navigateBack();
                    return;
                }
        }
    }

    /**
     * Arguments are in the order target, type, the reverse of ExtensionPickerClickListener's
     * constructor.
     */
    public MediaPlayerOrConvertListener(BaseActivity target, int type) {
        this.type = type;
        this.target = target;
    }
}
