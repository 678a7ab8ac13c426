/*
 * Runnable that launches ProgressUpdateAction in the activity's lifecycleScope with
 * launchWhenCreated. The block waits until the lifecycle is at least CREATED and is cancelled with
 * the scope when the activity is destroyed.
 */
package app.audioplayer;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.ProgressUpdateAction;

public final class VideoDeferredStartTask implements Runnable {
    public final PreviewVideoActivity activity;

    public VideoDeferredStartTask(PreviewVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PreviewVideoActivity activity = this.activity;
        // ProgressUpdateAction is built with a null continuation and handed to
        // the activity's lifecycleScope.
        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity).launchWhenCreated(new ProgressUpdateAction(activity, null));
    }
}
