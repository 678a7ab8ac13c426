/*
 * Routes one click handler to three owners by kind. On GarsaTecActivity it lowers the
 * DormeTixSeekBar zoom by 0.5 while it is above 1.0 and rescales the bar's width. On
 * PreviewVideoActivity it shares the current video file as a FileProvider URI in a SEND intent for
 * a fixed package. On QualityAudioDialog it selects channel mode 2.
 */
package app.torvira;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import app.dialog.QualityAudioDialog;

import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.customview.dormetix.DormeTixSeekBar;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoActivity;

import java.io.File;

import model.Video;

import databinding.CutAudioBinding;

import sharing.PackageIntentFactory;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind picks the owner type. 0 is GarsaTecActivity, 1 is PreviewVideoActivity, any other value is
 * QualityAudioDialog. A mismatched owner throws ClassCastException.
 */
public class ZoomOutFacebookClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ZoomOutFacebookClickListener(int kind, Object obj) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj= this.owner;

        switch (kind) {
            case 0:
                GarsaTecActivity garsaTecActivity= (GarsaTecActivity) obj;
                Intrinsics.checkNotNullParameter(garsaTecActivity, "this$0");
                DormeTixSeekBar dormeTixSeekBar = ((CutAudioBinding) garsaTecActivity.getBinding()).seekBar;
                float zoom = dormeTixSeekBar.zoom;
                // Zoom shrinks only while above 1.0. For example, 1.5 becomes 1.0 and the next
                // click does nothing, mirroring the 4.0 ceiling in ZoomInInstagramClickListener.
                if (zoom > 1.0f) {
                    float newZoom = zoom - 0.5f;
                    dormeTixSeekBar.zoom = newZoom;
                    // Same width rule as zooming in. For example, 1000 px wide with 20 px handles
                    // at zoom 1.0 gives 920.
                    dormeTixSeekBar.totalWidth = (dormeTixSeekBar.getMeasuredWidth() - (dormeTixSeekBar.handleWidth * 4)) * newZoom;
                    dormeTixSeekBar.startPixel = dormeTixSeekBar.progressToPixel(-1, dormeTixSeekBar.startSample);
                    dormeTixSeekBar.invalidate();
                    return;
                }
                return;
            case 1:
                PreviewVideoActivity previewVideoActivity= (PreviewVideoActivity) obj;
                Intrinsics.checkNotNullParameter(previewVideoActivity, "this$0");
                Video video = previewVideoActivity.video;
                // Nothing is shared when no video is loaded.
                if (video != null) {
                    File file = new File(video.url);
                    Intent intent = PackageIntentFactory.create("com.facebook.katana", "android.intent.action.SEND");
                    Uri contentUri = FileProvider.getUriForFile(previewVideoActivity, previewVideoActivity.getPackageName() + ".fileprovider", file);
                    intent.putExtra("android.intent.extra.STREAM", contentUri);
                    intent.setType("video/*");
                    try {
                        // Only startActivity is guarded. A failure to launch the chooser is
                        // printed and the click returns.
                        previewVideoActivity.startActivity(Intent.createChooser(intent, "share_via"));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                QualityAudioDialog qualityAudioDialog= (QualityAudioDialog) obj;
                Intrinsics.checkNotNullParameter(qualityAudioDialog, "this$0");
                // Mode 2 is stored first, then the selection UI is refreshed with it.
                qualityAudioDialog.channelMode = 2;
                qualityAudioDialog.updateChannelSelection(2);
                return;
        }
    }
}
