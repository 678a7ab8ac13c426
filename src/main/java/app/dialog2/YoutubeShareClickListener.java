/*
 * Handles two unrelated clicks chosen by kind. Kind 0 is the encode button of RecodeOptionDialog,
 * and any other kind shares the preview activity's current audio file through a SEND intent for
 * the given package string. target must match its kind, or the cast throws ClassCastException.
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

public final class YoutubeShareClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public YoutubeShareClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // kind selects which of the merged click handlers runs
        switch (kind) {
            case 0: {
                RecodeOptionDialog dialog = (RecodeOptionDialog) target;
                int index = RecodeOptionDialog.INDEX;

                RecodeOptionDialog.OptionListener listener = dialog.listener;
                if (listener != null) {
                    // true marks the encode choice, while FileOptionClickListener kind 0 sends
                    // false for the other button. The dialog closes even with no listener.
                    listener.onOptionSelected(true);
                }
                dialog.dismiss();
                break;
            }
            default: {
                PreviewFormatAudioActivity activity = (PreviewFormatAudioActivity) target;
                int flag = PreviewFormatAudioActivity.DEFAULT_FLAG;

                Audio audio = activity.getViewModel().currentAudio.getValue();
                // A null current audio skips sharing.
                if (audio != null) {
                    File file = new File(audio.url);

                    Intent intent = PackageIntentFactory.create("com.google.android.youtube", "android.intent.action.SEND");

                    // This needs a FileProvider declared under the package name plus
                    // ".fileprovider", and the call is not inside the try.
                    Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);

                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.setType("video/*");

                    // Errors from starting the chooser are printed and dropped.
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
