/*
 * Click listener that routes a view click to handleBackPress on the PreviewFormatAudioActivity it
 * was built with, so the view acts through the activity's own back handling.
 */
package app.audioplayer;

import android.view.View;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewFormatAudioActivity;

public final class FormatAudioClick implements View.OnClickListener {
    public final PreviewFormatAudioActivity activity;

    public FormatAudioClick(PreviewFormatAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = PreviewFormatAudioActivity.DEFAULT_FLAG;
        PreviewFormatAudioActivity activity = this.activity;
        activity.handleBackPress();
    }
}
