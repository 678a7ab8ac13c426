/*
 * Routes a click by type. Type 0 calls CutVideoActivity.stepEnd. Type 1 shares
 * PreviewGarsaTecActivity's output file through a chooser, built on an ACTION_SEND intent from
 * PackageIntentFactory that targets one app package. Other types open TagAudioDialog for
 * VideoToAudioActivity, but only once a video is selected.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import app.dialog.TagAudioDialog;
import app.util.PackageIntentFactory;

import com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.CutVideoActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewGarsaTecActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.VideoToAudioActivity;

import java.io.File;

import databinding.DialogTagAudioBinding;

/**
 * Types 0 and 1 expect CutVideoActivity and PreviewGarsaTecActivity; any other value expects
 * VideoToAudioActivity, or the cast throws.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final int type;
    public final BaseActivity host;

    public ShareClickListener(BaseActivity host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0 -> {
                CutVideoActivity activity = (CutVideoActivity) host;
                activity.stepEnd();
            }
            case 1 -> {
                PreviewGarsaTecActivity activity = (PreviewGarsaTecActivity) host;
                File file = activity.getViewModel().getOutputFile();
                // While there is no output file, the click does nothing.
                if (file != null) {
                    Intent intent = PackageIntentFactory.create("com.instagram.android", "android.intent.action.SEND");
                    // FileProvider turns the file into a content URI under the authority package
                    // name plus ".fileprovider". That authority must match a provider declared for
                    // the app, or getUriForFile throws IllegalArgumentException.
                    intent.putExtra("android.intent.extra.STREAM",
                            FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
                    // The wildcard video MIME type lets receivers that accept any video format
                    // match the intent.
                    intent.setType("video/*");
                    try {
                        // Any failure while launching, such as no app handling the intent, is
                        // caught and only printed, so the screen stays up.
                        activity.startActivity(Intent.createChooser(intent, "share_via"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            default -> {
                VideoToAudioActivity activity = (VideoToAudioActivity) host;
                if (activity.selectedVideo != null) {
                    BaseDialogFragment<DialogTagAudioBinding> dialog = new TagAudioDialog();
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    // The simple class name is the fragment tag, so the dialog can be found later
                    // through the fragment manager.
                    dialog.show(supportFragmentManager, TagAudioDialog.class.getSimpleName());
                }
            }
        }
    }
}
