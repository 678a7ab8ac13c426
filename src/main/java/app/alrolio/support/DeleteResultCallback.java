/*
 * Handles an activity result: when the code is OK it shows the delete-success toast, reloads the
 * list for the activity's current media type and resets that type to 1; any other result code
 * changes nothing.
 */
package app.alrolio.support;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ext.ContextExKt;

import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.AlroLioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.viewmodel.MyAudioViewModel;

public final class DeleteResultCallback implements ActivityResultCallback<ActivityResult> {
    public final AlroLioActivity activity;

    public DeleteResultCallback(AlroLioActivity alroLioActivity) {
        this.activity = alroLioActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // -1 is Activity.RESULT_OK
        if (result.getResultCode() == -1) {
            ContextExKt.showContextToast(this.activity, R.string.delete_file_success);
            // Type 1 reloads videos and type 2 reloads audios under the all-audio label; mediaType
            // is not changed between the two checks, so at most one branch runs.
            if (this.activity.getMediaType() == 1) {
                this.activity.getVideoViewModel().loadVideos();
            }
            if (this.activity.getMediaType() == 2) {
                MyAudioViewModel audioViewModel = this.activity.getAudioViewModel();
                String string = this.activity.getString(R.string.all_audio);
                audioViewModel.loadAudios(string);
            }
            // The reset happens only on success, so a cancelled result keeps the previous type.
            this.activity.setMediaType(1);
        }
    }
}
