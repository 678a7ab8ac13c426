/*
 * Handles two unrelated clicks chosen by kind. Kind 0 just dismisses an ExitWhenProcessingDialog,
 * and any other kind shares the preview activity's current audio file through a SEND intent built
 * for the given package string. target must match its kind, or the cast throws ClassCastException.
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

public final class InstagramShareClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public InstagramShareClickListener(int kind, Object target) {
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

                dialog.dismiss();
                break;
            }
            default: {
                PreviewFormatAudioActivity activity = (PreviewFormatAudioActivity) target;
                int flag = PreviewFormatAudioActivity.DEFAULT_FLAG;

                Audio audio = activity.getViewModel().currentAudio.getValue();
                // If there is no current audio, the click does nothing.
                if (audio != null) {
                    File file = new File(audio.url);

                    Intent intent = PackageIntentFactory.create("com.instagram.android", "android.intent.action.SEND");

                    // The file is exposed as a content URI under the authority package name plus
                    // ".fileprovider", which must be a declared FileProvider. This call sits
                    // outside the try.
                    Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);

                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.setType("video/*");

                    // Only the chooser launch is guarded, and its failure is printed and ignored.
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
