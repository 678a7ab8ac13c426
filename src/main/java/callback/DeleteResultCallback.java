package callback;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.ExportMultiVideoToAudioActivity;

/**
 * Answer to the system delete request for an exported file: once the user agreed, the row of the
 * file goes from the list.
 */
public final class DeleteResultCallback implements ActivityResultCallback<ActivityResult> {
    public final ExportMultiVideoToAudioActivity activity;

    public DeleteResultCallback(ExportMultiVideoToAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.onDeleteGranted();
        }
    }
}
