/*
 * Handles one click in one of two ways, chosen by the type code. Type 0 shares
 * PreviewAudioActivity's current audio file with the Twitter package through ShareIntents. Any
 * other type closes VideoToAudioActivity. The target must match its type, because each branch
 * casts it.
 */
package app.audioplayer;

import android.app.Activity;
import android.view.View;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.VideoToAudioActivity;

import java.io.File;

import app.base.BaseActivity;
import model.Audio;
import share.ShareIntents;

public final class ShareAudioTwitterListener implements View.OnClickListener {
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
                    // A null currentAudio turns the click into a no-op.
                    if (audioFile != null) {
                        ShareIntents.share(activity, "com.twitter.android", new File(audioFile.url));
                    }
                    return;
                }
            default:
                {
                    // The cast fails unless the target is a VideoToAudioActivity, although only
                    // Activity.finish is called.
                    Activity activity = (VideoToAudioActivity) target;
                    activity.finish();
                    return;
                }
        }
    }

    public ShareAudioTwitterListener(BaseActivity target, int type) {
        this.type = type;
        this.target = target;
    }
}
