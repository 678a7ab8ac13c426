package callback;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.filedialog.RenameFileDialog;
import com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.AlroLioActivity;

import model.Audio;

/**
 * Result of the system write request for a rename: once granted, the rename dialog opens for the
 * audio that asked for it.
 */
public final class WriteResultCallback implements ActivityResultCallback<ActivityResult> {
    private final AlroLioActivity activity;

    public WriteResultCallback(AlroLioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Audio audio = activity.getPendingWriteAudio();
        if (result.getResultCode() == Activity.RESULT_OK && audio != null) {
            RenameFileDialog.Factory.newInstance(audio)
                    .show(activity.getSupportFragmentManager(), RenameFileDialog.class.getSimpleName());
            activity.setPendingWriteAudio(null);
        }
    }
}
