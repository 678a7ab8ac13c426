/*
 * Routes one click handler to four owners by kind. On GarsaTecActivity it raises the
 * DormeTixSeekBar zoom by 0.5 up to 4.0 and rescales its width. On MergeAudioFragment it runs the
 * fragment's back handling. On PreviewVideoActivity it shares the current video file as a
 * FileProvider content URI in a SEND intent built for a fixed package. On QualityAudioDialog it
 * reports channel mode and sample rate to the listener and closes the dialog.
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

import app.export2.MergeAudioFragment;

import model.Video;

import databinding.CutAudioBinding;

import sharing.PackageIntentFactory;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind picks the owner type. 0 is GarsaTecActivity, 1 is MergeAudioFragment, 2 is
 * PreviewVideoActivity, any other value is QualityAudioDialog. A mismatched owner throws
 * ClassCastException.
 */
public class ZoomInInstagramClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ZoomInInstagramClickListener(int kind, Object obj) {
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
                // Only the old value is checked against 4.0. For example, 3.5 steps to 4.0 and the
                // next click does nothing.
                if (zoom < 4.0f) {
                    float newZoom = zoom + 0.5f;
                    dormeTixSeekBar.zoom = newZoom;
                    // Width is the measured width minus four handle widths, times zoom. For
                    // example, 1000 px with 20 px handles at zoom 1.5 gives 920 * 1.5 = 1380.
                    dormeTixSeekBar.totalWidth = (dormeTixSeekBar.getMeasuredWidth() - (dormeTixSeekBar.handleWidth * 4)) * newZoom;
                    // startPixel is recomputed from startSample once totalWidth has its new value,
                    // before invalidate() schedules the redraw.
                    dormeTixSeekBar.startPixel = dormeTixSeekBar.progressToPixel(-1, dormeTixSeekBar.startSample);
                    dormeTixSeekBar.invalidate();
                    return;
                }
                return;
            case 1:
                MergeAudioFragment mergeAudioFragment= (MergeAudioFragment) obj;
                Intrinsics.checkNotNullParameter(mergeAudioFragment, "this$0");
                mergeAudioFragment.handleBackPress();
                return;
            case 2:
                PreviewVideoActivity previewVideoActivity= (PreviewVideoActivity) obj;
                Intrinsics.checkNotNullParameter(previewVideoActivity, "this$0");
                Video video = previewVideoActivity.video;
                if (video != null) {
                    File file = new File(video.url);
                    Intent intent = PackageIntentFactory.create("com.instagram.android", "android.intent.action.SEND");
                    // The authority is the package name plus .fileprovider and must match the
                    // app's FileProvider declaration. video.url is used as a plain file path.
                    Uri contentUri = FileProvider.getUriForFile(previewVideoActivity, previewVideoActivity.getPackageName() + ".fileprovider", file);
                    intent.putExtra("android.intent.extra.STREAM", contentUri);
                    intent.setType("video/*");
                    try {
                        // The literal share_via is the chooser title. A launch failure is printed
                        // and the click simply returns.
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
                QualityAudioDialog.QualityAudioDialogListener qualityAudioDialogListener = qualityAudioDialog.listener;
                if (qualityAudioDialogListener != null) {
                    // channelMode and sampleRate go to the listener as last set. The dialog closes
                    // whether or not a listener exists.
                    qualityAudioDialogListener.onQualityChanged(qualityAudioDialog.channelMode, qualityAudioDialog.sampleRate);
                }
                qualityAudioDialog.dismiss();
                return;
        }
    }
}
