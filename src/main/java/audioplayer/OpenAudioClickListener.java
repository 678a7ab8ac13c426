/*
 * Click listener that asks the activity for write permission on the audio held in the view model's
 * resultHolder. When resultHolder has no value, the click is ignored.
 */
package audioplayer;

import android.view.View;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewGarsaTecActivity;

import model.Audio;

public final class OpenAudioClickListener implements View.OnClickListener {
    public final PreviewGarsaTecActivity activity;

    public OpenAudioClickListener(PreviewGarsaTecActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = PreviewGarsaTecActivity.INDEX_DEFAULT;
        PreviewGarsaTecActivity activity = this.activity;
        Audio selected = activity.getViewModel().resultHolder.getValue();
        if (selected != null) {
            activity.requestWritePermission(selected);
        }
    }
}
