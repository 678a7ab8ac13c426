/*
 * Handles two unrelated clicks chosen by kind. Kind 0 passes an exit confirmation from an
 * ExitWhenProcessingDialog to its listener, and any other kind shares the preview activity's
 * current audio file through a SEND intent for the given package string. target must match its
 * kind, or the cast throws ClassCastException.
 */
package app.dialog2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewFormatAudioActivity;

import java.io.File;

import intents.PackageIntentFactory;
import model.Audio;

public final class TwitterShareClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TwitterShareClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // kind selects which of the merged click handlers runs
        switch (kind) {
            case 0: {
                ExitWhenProcessingDialog dialog = (ExitWhenProcessingDialog) target;
                int value = ExitWhenProcessingDialog.DEFAULT_VALUE;

                ExitWhenProcessingDialog.ExitWhenProcessingDialogListener listener = dialog.listener;
                // A null listener makes this a no-op, and this branch does not dismiss the dialog.
                if (listener != null) {
                    listener.onExitConfirmed();
                }

                break;
            }
            default: {
                PreviewFormatAudioActivity activity = (PreviewFormatAudioActivity) target;
                int flag = PreviewFormatAudioActivity.DEFAULT_FLAG;

                Audio audio = activity.getViewModel().currentAudio.getValue();
                // Without a current audio, nothing is shared.
                if (audio != null) {
                    File file = new File(audio.url);

                    Intent intent = PackageIntentFactory.create("com.twitter.android", "android.intent.action.SEND");

                    // getUriForFile needs a FileProvider declared with the authority package name
                    // plus ".fileprovider". It runs before the try, so its errors are not caught
                    // here.
                    Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);

                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.setType("video/*");

                    // A failed chooser launch is printed and swallowed.
                    try {
                        activity.startActivity(Intent.createChooser(intent, "share_via"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            }
        }
    }
}
