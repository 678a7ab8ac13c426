/*
 * Handles two unrelated clicks chosen by kind. Kind 0 confirms an ErrorExportVideoDialog, and any
 * other kind shares the preview activity's current audio file through a SEND intent built for the
 * given package string. target must be the type its kind expects, or the cast throws
 * ClassCastException.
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

public final class FacebookShareClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FacebookShareClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // kind selects which of the merged click handlers runs
        switch (kind) {
            case 0: {
                ErrorExportVideoDialog dialog = (ErrorExportVideoDialog) target;
                int value = ErrorExportVideoDialog.DEFAULT_VALUE;

                ErrorExportVideoDialog.ErrorExportVideoDialogListener listener = dialog.listener;
                // The listener may be null, in which case the OK callback is skipped but the
                // dialog still closes.
                if (listener != null) {
                    listener.onOkClicked();
                }
                dialog.dismiss();
                break;
            }
            default: {
                PreviewFormatAudioActivity activity = (PreviewFormatAudioActivity) target;
                int flag = PreviewFormatAudioActivity.DEFAULT_FLAG;

                Audio audio = activity.getViewModel().currentAudio.getValue();
                // With no current audio the click does nothing.
                if (audio != null) {
                    File file = new File(audio.url);

                    Intent intent = PackageIntentFactory.create("com.facebook.katana", "android.intent.action.SEND");

                    // The authority is the app package name plus ".fileprovider", and
                    // getUriForFile needs a FileProvider declared under that authority. This call
                    // runs before the try below, so its errors are not caught.
                    Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);

                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.setType("video/*");

                    // Only the chooser launch is guarded, and a failure there is printed and
                    // swallowed.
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
