/*
 * Injects a PreviewVideoActivity once its context becomes available, casting the generated
 * component to VideoEntryPoint. The injected flag is set before injecting, so repeated callbacks
 * do nothing.
 */
package app.audioplayer;

import android.content.Context;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoActivity;

public final class VideoActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final InjectableActivity activity;

    public VideoActivityInjector(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((VideoEntryPoint) activity.generatedComponent()).injectVideo((PreviewVideoActivity) activity);
        }
    }
}
