/*
 * Receives an activity result for the cut-video export activity. On RESULT_OK it shows a rename
 * dialog for the activity's pendingVideo and then clears that field; any other result changes
 * nothing.
 */
package app.cutvideo;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;

import app.base.BaseDialogFragment;
import app.filedialog.RenameFileDialog;
import app.filedialog.RenameVideoDialog;

import kotlin.jvm.internal.Intrinsics;

import com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.fragment.ExportCutVideoActivity;

import model.Video;

public final class ExportResultListener implements ActivityResultCallback<androidx.activity.result.ActivityResult> {

    public final ExportCutVideoActivity activity;

    public ExportResultListener(ExportCutVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(androidx.activity.result.ActivityResult result) {
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
        int placeholderId = ExportCutVideoActivity.PLACEHOLDER_ID;
        ExportCutVideoActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // Any other result code, such as a cancel, leaves pendingVideo in place for a later
        // result.
        boolean completed = activityResult.getResultCode() == Activity.RESULT_OK;
        if (completed) {
            Video video = activity.pendingVideo;
            if (video != null) {
                int initialValue = RenameVideoDialog.INITIAL_VALUE;
                BaseDialogFragment renameFileDialog = RenameVideoDialog.Factory.INSTANCE.newInstance(video);
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");

                // The tag is RenameFileDialog's simple name, so a lookup by that tag on this
                // FragmentManager finds this dialog.
                String tag = RenameFileDialog.class.getSimpleName();
                renameFileDialog.show(fragmentManager, tag);
            }

            // Cleared on every OK result, even one that showed no dialog, so a later OK result
            // cannot reopen the dialog for the same video.
            activity.pendingVideo = null;
        }
    }
}
