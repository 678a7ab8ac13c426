/*
 * Turns a click into either a share of the preview's output file or the volume dialog, picked by
 * the int and the activity given to the constructor. On the share branch, the output file from the
 * host's view model becomes a FileProvider content URI. That URI is attached as the stream extra
 * of a send intent built for one app package and offered through a chooser. On the other branch,
 * the host's current view-model volume seeds a VolumeVideoBottomSheetDialog.
 */
package app.audioplayer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import app.base.BaseActivity;
import app.dialog.VolumeVideoBottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewGarsaTecActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.VideoToAudioActivity;
import intents.PackageIntentFactory;

import java.io.File;

/**
 * Despite the name, only actionId 0 shares to Facebook, for a PreviewGarsaTecActivity host; any
 * other value opens the volume dialog on a VideoToAudioActivity host.
 */
public final class FacebookShareClickListener implements View.OnClickListener {
    // Selects which screen's handler this listener runs
    public final int actionId;
    /**
     * Its concrete type must match actionId, or the cast in onClick throws ClassCastException.
     */
    public final BaseActivity host;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.actionId;
        BaseActivity baseActivity = this.host;
        switch (id) {
            case 0:
                PreviewGarsaTecActivity previewGarsaTecActivity = (PreviewGarsaTecActivity) baseActivity;
                int indexDefault = PreviewGarsaTecActivity.INDEX_DEFAULT;
                Intrinsics.checkNotNullParameter(previewGarsaTecActivity, "this$0");
                File outputFile = previewGarsaTecActivity.getViewModel().getOutputFile();
                // If there is no output file yet, the click is ignored.
                if (outputFile != null) {
                    Intent intent = PackageIntentFactory.create("com.facebook.katana", "android.intent.action.SEND");
                    // The authority is the app package name plus .fileprovider, so a provider with
                    // that authority must be declared. getUriForFile sits outside the try and
                    // throws IllegalArgumentException if the file is not under the provider's
                    // configured paths.
                    Uri uri = FileProvider.getUriForFile(previewGarsaTecActivity, previewGarsaTecActivity.getPackageName() + ".fileprovider", outputFile);
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.setType("video/*");
                    try {
                        previewGarsaTecActivity.startActivity(Intent.createChooser(intent, "share_via"));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            default:
                VideoToAudioActivity videoToAudioActivity = (VideoToAudioActivity) baseActivity;
                int defaultMode = VideoToAudioActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(videoToAudioActivity, "this$0");
                if (videoToAudioActivity.videoInfo != null) {
                    int zero = VolumeVideoBottomSheetDialog.ZERO;
                    VolumeVideoBottomSheetDialog.Factory.newInstance(videoToAudioActivity.getViewModel().volume).showIfNotAdded(videoToAudioActivity.getSupportFragmentManager(), VolumeVideoBottomSheetDialog.class.getSimpleName());
                    return;
                }
                return;
        }
    }

    public FacebookShareClickListener(BaseActivity baseActivity, int i) {
        this.actionId = i;
        this.host = baseActivity;
    }
}
