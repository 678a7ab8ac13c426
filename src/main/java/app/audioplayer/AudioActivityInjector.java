/*
 * Runs a one-time injection when the activity's context becomes available. The injected flag is
 * checked and set first, then the generated component, cast to PreviewAudioCallback, receives the
 * activity cast to PreviewAudioActivity.
 */
package app.audioplayer;

import android.content.Context;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewAudioActivity;

public final class AudioActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltPreviewAudioActivity activity;

    public AudioActivityInjector(HiltPreviewAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltPreviewAudioActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((PreviewAudioCallback) activity.generatedComponent()).onPreviewAvailable((PreviewAudioActivity) activity);
        }
    }
}
