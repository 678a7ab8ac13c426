/*
 * Injects a PreviewMergeAudioActivity once its context becomes available, through the generated
 * component cast to MergeAudioEntryPoint. The injected flag is raised first, so a repeated
 * callback on the same instance does not inject again.
 */
package app.audioplayer;

import android.content.Context;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewMergeAudioActivity;

public final class MergeActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltPreviewMergeActivity activity;

    public MergeActivityInjector(HiltPreviewMergeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltPreviewMergeActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((MergeAudioEntryPoint) activity.generatedComponent()).injectMergeAudio((PreviewMergeAudioActivity) activity);
        }
    }
}
