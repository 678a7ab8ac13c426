/*
 * Handles two unrelated clicks chosen by kind. Kind 0 confirms a CommonNoticeDialog and closes it,
 * and any other kind toggles the preview activity's MediaPlayer and updates its play/pause button.
 * target must match its kind, or the cast throws ClassCastException.
 */
package app.dialog2;

import android.media.MediaPlayer;
import android.view.View;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewFormatAudioActivity;

import databinding.ActivityPreviewCutAudioBinding;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PlayPauseClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // kind selects which of the merged click handlers runs
        switch (kind) {
            case 0: {
                CommonNoticeDialog dialog = (CommonNoticeDialog) target;
                int value = CommonNoticeDialog.DEFAULT_VALUE;

                CommonNoticeDialog.CommonNoticeDialogListener listener = dialog.listener;
                // The confirm callback is skipped when the listener is null, but the dialog is
                // dismissed either way.
                if (listener != null) {
                    listener.onConfirm();
                }
                dialog.dismiss();
                break;
            }
            default: {
                PreviewFormatAudioActivity activity = (PreviewFormatAudioActivity) target;
                int flag = PreviewFormatAudioActivity.DEFAULT_FLAG;

                MediaPlayer player = activity.player;
                // A null player makes the click a no-op.
                if (player != null) {
                    if (player.isPlaying()) {
                        player.pause();
                    } else {
                        player.start();
                    }

                    ActivityPreviewCutAudioBinding binding = (ActivityPreviewCutAudioBinding) activity.getBinding();
                    // The state is read after the toggle, so the button is activated while paused:
                    // if it was playing, pause() makes isPlaying false and activated true.
                    // getBinding must return an ActivityPreviewCutAudioBinding.
                    binding.btnPlayPause.setActivated(!player.isPlaying());
                }
                break;
            }
        }
    }
}
