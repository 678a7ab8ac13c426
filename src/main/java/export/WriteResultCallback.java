package export;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.ExportMultiVideoToAudioActivity;

/**
 * Answer to the write request made before renaming an exported file: once granted, the rename
 * dialog opens for the file kept in pendingRenameItem.
 */
public final class WriteResultCallback implements ActivityResultCallback<ActivityResult> {
    public final ExportMultiVideoToAudioActivity activity;

    public WriteResultCallback(ExportMultiVideoToAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && activity.getPendingRenameItem() != null) {
            activity.showRenameDialog(activity.getPendingRenameItem());
        }
    }
}
