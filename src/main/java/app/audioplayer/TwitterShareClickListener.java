/*
 * Turns a click into either a share of the preview's output file or the audio quality dialog,
 * picked by the int and the activity given to the constructor. The share branch turns the output
 * file from the host's view model into a FileProvider content URI, attaches it as the stream extra
 * of a send intent built for one target package, and opens a chooser. The other branch reads
 * channel mode and sample rate from the host's view model and passes them to a new
 * QualityAudioDialog as arguments.
 */
package app.audioplayer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import app.base.BaseActivity;
import app.dialog.QualityAudioDialog;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewGarsaTecActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.VideoToAudioActivity;
import intents.PackageIntentFactory;
import kotlin.Pair;

import java.io.File;

/**
 * Despite the name, only actionId 0 shares to Twitter, for a PreviewGarsaTecActivity host; any
 * other value opens the quality dialog on a VideoToAudioActivity host.
 */
public final class TwitterShareClickListener implements View.OnClickListener {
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
                // A null host passes the cast but fails here.
                Intrinsics.checkNotNullParameter(previewGarsaTecActivity, "this$0");
                File outputFile = previewGarsaTecActivity.getViewModel().getOutputFile();
                // Without an output file the click does nothing.
                if (outputFile != null) {
                    Intent intent = PackageIntentFactory.create("com.twitter.android", "android.intent.action.SEND");
                    // The authority must match a declared FileProvider. getUriForFile sits outside
                    // the try, so its IllegalArgumentException for a file outside the provider's
                    // paths propagates out of the click.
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
                // Both settings are read only when video info is loaded; otherwise nothing
                // happens.
                if (videoToAudioActivity.videoInfo != null) {
                    int defaultIndex = QualityAudioDialog.DEFAULT_INDEX;
                    int channelMode = videoToAudioActivity.getViewModel().channelMode;
                    int sampleRate = videoToAudioActivity.getViewModel().sampleRate;
                    QualityAudioDialog qualityAudioDialog = new QualityAudioDialog();
                    qualityAudioDialog.setArguments(BundleKt.bundleOf(new Pair("arg_mode", Integer.valueOf(channelMode)), new Pair("arg_rate", Integer.valueOf(sampleRate))));
                    FragmentManager supportFragmentManager = videoToAudioActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    // Unlike the cut and volume dialogs, this one is shown with plain show, using
                    // the class's simple name as the tag.
                    qualityAudioDialog.show(supportFragmentManager, QualityAudioDialog.class.getSimpleName());
                    return;
                }
                return;
        }
    }

    public TwitterShareClickListener(BaseActivity baseActivity, int i) {
        this.actionId = i;
        this.host = baseActivity;
    }
}
