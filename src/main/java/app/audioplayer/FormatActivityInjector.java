/*
 * Injects a PreviewFormatAudioActivity once its context becomes available, through the generated
 * component cast to FormatAudioEntryPoint. The injected flag is set before injecting, so any later
 * callback on the same instance does nothing.
 */
package app.audioplayer;

import android.content.Context;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewFormatAudioActivity;

public final class FormatActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltPreviewFormatActivity activity;

    public FormatActivityInjector(HiltPreviewFormatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltPreviewFormatActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((FormatAudioEntryPoint) activity.generatedComponent()).injectFormatAudio((PreviewFormatAudioActivity) activity);
        }
    }
}
