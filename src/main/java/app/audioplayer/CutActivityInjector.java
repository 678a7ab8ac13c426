/*
 * Injects a PreviewGarsaTecActivity once its context becomes available, by casting the activity's
 * generated component to GarsaTecEntryPoint. The injected flag is set before the call, so a
 * repeated callback does not inject twice.
 */
package app.audioplayer;

import android.content.Context;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewGarsaTecActivity;

public final class CutActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltPreviewCutActivity activity;

    public CutActivityInjector(HiltPreviewCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltPreviewCutActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((GarsaTecEntryPoint) activity.generatedComponent()).injectGarsaTec((PreviewGarsaTecActivity) activity);
        }
    }
}
