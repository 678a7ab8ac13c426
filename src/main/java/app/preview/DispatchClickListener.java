/*
 * Routes a click by type. With 0, it passes a BottomPlayAudioFragment's current audio and a
 * ConfirmResultHandler to AudioExt.checkAudioFileExists. With 1 or any other value, it calls
 * handleBackPress on a PreviewAudioActivity or a MultiVideoToAudioActivity. target must be the
 * class its type expects, or the cast throws ClassCastException.
 */
package app.preview;

import android.view.View;

import app.base.BaseActivity;

import app.ext.AudioExt;

import kotlin.jvm.internal.Intrinsics;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.MultiVideoToAudioActivity;

import model.Audio;

public final class DispatchClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; 0 and 1 have their own cases and all other values share the
     * default.
     */
    public final int type;

    public final Object target;

    public DispatchClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Object obj = this.target;

        switch (type) {
            case 0:
                BottomPlayAudioFragment fragment = (BottomPlayAudioFragment) obj;
                int defaultProgress = BottomPlayAudioFragment.DEFAULT_PROGRESS;
                // Throws if the target is null, naming it this$0.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Audio audio = fragment.getViewModel().audioLive.getValue();
                // With no audio loaded, the click does nothing.
                if (audio != null) {
                    AudioExt.checkAudioFileExists(audio, new BottomPlayAudioFragment.ConfirmResultHandler(fragment, audio));
                }
                break;
            case 1:
                BaseActivity previewActivity = (PreviewAudioActivity) obj;
                int previewDefaultProgress = PreviewAudioActivity.DEFAULT_PROGRESS;
                Intrinsics.checkNotNullParameter(previewActivity, "this$0");
                previewActivity.handleBackPress();
                break;
            // Covers every type other than 0 and 1, so both 2 and -1 end up here.
            default:
                BaseActivity videoActivity = (MultiVideoToAudioActivity) obj;
                int defaultIndex = MultiVideoToAudioActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(videoActivity, "this$0");
                videoActivity.handleBackPress();
                break;
        }
    }
}
