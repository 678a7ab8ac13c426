package app.dialog2;

import android.view.View;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewFormatAudioActivity;

/**
 * kind 0 closes a CommonNoticeDialog via dismiss(); any other kind treats target as a
 * PreviewFormatAudioActivity. target must match kind, or the cast throws ClassCastException.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DispatchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // kind selects which of the merged click handlers runs
        switch (kind) {
            case 0: {
                CommonNoticeDialog fragment = (CommonNoticeDialog) target;
                int value = CommonNoticeDialog.DEFAULT_VALUE;
                fragment.dismiss();
                break;
            }
            default: {
                PreviewFormatAudioActivity activity = (PreviewFormatAudioActivity) target;
                int flag = PreviewFormatAudioActivity.DEFAULT_FLAG;

                // Home navigation is handed to executeWithAd rather than run directly.
                PreviewFormatAudioActivity.NavigateHomeAction action = new PreviewFormatAudioActivity.NavigateHomeAction(activity);
                activity.executeWithAd(action);
                break;
            }
        }
    }
}
