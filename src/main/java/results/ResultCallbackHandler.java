package results;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.DeleteFileAction;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoActivity;

/**
 * Result of the system's delete request for PreviewVideoActivity's video: once the user allows it,
 * the video is gone and DeleteFileAction reports it and returns to the home screen.
 */
public final class ResultCallbackHandler implements ActivityResultCallback<ActivityResult> {
    public final PreviewVideoActivity activity;

    public ResultCallbackHandler(PreviewVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // A refused or cancelled request leaves the preview as it is.
        if (result.getResultCode() == Activity.RESULT_OK) {
            LifecycleOwnerKt.getLifecycleScope(activity).launchWhenCreated(new DeleteFileAction(activity, null));
        }
    }
}
