/*
 * Dispatches a toolbar click by mode. GarsaTecActivity toggles its preview playback, and
 * FormatAudioActivity opens a preview of its audio. PreviewVideoActivity finishes, and any other
 * mode dismisses a QualityAudioDialog.
 */
package app.ui.listeners2;

import android.view.View;

import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.formataudio.FormatAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.formataudio.FormatAudioActivity.OpenPreviewAction;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoActivity;
import app.dialog.QualityAudioDialog;
import model.Audio;

/**
 * The target type follows the mode: 1 is GarsaTecActivity, 2 is FormatAudioActivity,
 * 3 is PreviewVideoActivity, and anything else is QualityAudioDialog.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ToolbarClickListener(int index, Object target) {
        mode = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {
            case 1:
                GarsaTecActivity this$0_1 = (GarsaTecActivity) target;

                // Boolean.TRUE.equals treats a null or unset isPlaying as not playing, so the
                // first click starts playback.
                boolean isPlayingPreview = Boolean.TRUE.equals(this$0_1.getViewModel().isPlaying.getValue());

                if (isPlayingPreview) {
                    this$0_1.pausePlayback();
                } else {
                    this$0_1.startPlayback();
                }

                // The flag is set after the player call, to the opposite of the value read above;
                // it is not read back from the player.
                this$0_1.getViewModel().isPlaying.setValue(!isPlayingPreview);

                break;

            case 2:
                FormatAudioActivity this$0_2 = (FormatAudioActivity) target;

                Audio audioInfo = this$0_2.audioInfo;

                // Without audioInfo the click is ignored. Otherwise an OpenPreviewAction built
                // from the activity and that audio goes to runAction.
                if (audioInfo == null) {
                    return;
                }

                this$0_2.runAction(new OpenPreviewAction(this$0_2, audioInfo));
                break;
            case 3:
                PreviewVideoActivity this$0_3 = (PreviewVideoActivity) target;

                this$0_3.finish();
                break;

            default:

                QualityAudioDialog this$0_4 = (QualityAudioDialog) target;

                this$0_4.dismiss();
        }
    }
}
