/*
 * Injects a PreviewVideoToAudioActivity through its generated Hilt component as soon as the
 * activity's context becomes available. The injected flag keeps this to a single injection per
 * activity instance.
 */
package ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoToAudioActivity;

public final class PreviewInjectionListener implements OnContextAvailableListener {
    public final InjectablePreviewActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        InjectablePreviewActivity activity = this.activity;
        // Inject only once per activity instance.
        if (!activity.injected) {
            // The flag is set first. The component must implement
            // PreviewVideoToAudioActivityInjector and the activity must be a
            // PreviewVideoToAudioActivity, or the casts below throw.
            activity.injected = true;
            ((PreviewVideoToAudioActivityInjector) activity.generatedComponent())
                    .inject((PreviewVideoToAudioActivity) activity);
        }
    }

    public PreviewInjectionListener(InjectablePreviewActivity activity) {
        this.activity = activity;
    }
}
