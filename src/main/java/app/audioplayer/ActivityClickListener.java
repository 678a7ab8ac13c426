/*
 * Turns a click into one of two screen actions, picked by the int and the activity given to the
 * constructor and fixed after that. With id 0 the host is cast to PreviewGarsaTecActivity, and an
 * OpenMainAction built from it is passed to executeWithAd. With any other id the host is cast to
 * VideoToAudioActivity. If that host has video info, a CutVideoBottomSheetDialog is created with
 * the video and the view model's current start and end times, then shown through the host's
 * support fragment manager.
 */
package app.audioplayer;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.base.BaseActivity;
import app.dialog.CutVideoBottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewGarsaTecActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.OpenMainAction;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.VideoToAudioActivity;
import model.Video;
import kotlin.Pair;

/**
 * One class serves two screens: actionId 0 expects a PreviewGarsaTecActivity host, and any other
 * value expects a VideoToAudioActivity host.
 */
public final class ActivityClickListener implements View.OnClickListener {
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
                // A null host passes the cast but fails here, before any of its members are read.
                Intrinsics.checkNotNullParameter(previewGarsaTecActivity, "this$0");
                previewGarsaTecActivity.executeWithAd(new OpenMainAction(previewGarsaTecActivity));
                return;
            default:
                VideoToAudioActivity videoToAudioActivity = (VideoToAudioActivity) baseActivity;
                int defaultMode = VideoToAudioActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(videoToAudioActivity, "this$0");
                Video video = videoToAudioActivity.videoInfo;
                // Without loaded video info the click does nothing.
                if (video != null) {
                    int zeroValue = CutVideoBottomSheetDialog.ZERO_VALUE;
                    float startTime = videoToAudioActivity.getViewModel().startTime;
                    float endTime = videoToAudioActivity.getViewModel().endTime;
                    CutVideoBottomSheetDialog cutVideoBottomSheetDialog = new CutVideoBottomSheetDialog();
                    // The times are boxed as Float so bundleOf stores them as float entries beside
                    // the video.
                    cutVideoBottomSheetDialog.setArguments(BundleKt.bundleOf(new Pair("arg_video", video), new Pair("arg_start_time", Float.valueOf(startTime)), new Pair("arg_end_time", Float.valueOf(endTime))));
                    FragmentManager supportFragmentManager = videoToAudioActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    // The dialog class's simple name serves as the fragment tag.
                    cutVideoBottomSheetDialog.showIfNotAdded(supportFragmentManager, CutVideoBottomSheetDialog.class.getSimpleName());
                    return;
                }
                return;
        }
    }

    public ActivityClickListener(BaseActivity baseActivity, int i) {
        this.actionId = i;
        this.host = baseActivity;
    }
}
