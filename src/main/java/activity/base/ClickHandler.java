/*
 * Dispatches clicks by a kind code. Kind 0 opens settings from MainActivity, and kind 1 previews
 * the exported video after an ad. Kind 2 returns to the main screen after an ad, and any other
 * kind trims the end time in a CutVideoBottomSheetDialog. The target is cast unchecked in each
 * branch, so it must match the kind it was created with.
 */
package activity.base;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.dialog.CutVideoBottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;
import com.torvozo.videotoaudio.audioeditor.ui.home.MainActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.fragment.ExportCutVideoActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.fragment.OpenPreviewAction;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewMergeAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.StartMainAction;
import com.torvozo.videotoaudio.audioeditor.ui.setting.SettingActivity;
import model.Video;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as Object because, depending on kind, the target is either an activity or a dialog.
     */
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Context context = (MainActivity) this.target;
                int mode = MainActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(context, "this$0");
                context.startActivity(new Intent(context, SettingActivity.class));
                return;
            }
            case 1: {
                ExportCutVideoActivity activity = (ExportCutVideoActivity) this.target;
                int id = ExportCutVideoActivity.PLACEHOLDER_ID;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Video video = activity.exportedVideo;
                // With no exported video there is nothing to preview, so neither the ad nor the
                // navigation runs.
                if (video != null) {
                    // executeWithAd receives an action object that carries the activity and the
                    // video it will use afterward.
                    activity.executeWithAd(new OpenPreviewAction(activity, video));
                }
                return;
            }
            case 2: {
                PreviewMergeAudioActivity activity = (PreviewMergeAudioActivity) this.target;
                int index = PreviewMergeAudioActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.executeWithAd(new StartMainAction(activity));
                return;
            }
            default: {
                CutVideoBottomSheetDialog dialog = (CutVideoBottomSheetDialog) this.target;
                int value = CutVideoBottomSheetDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Trimming is skipped until the dialog has a video loaded.
                if (dialog.video != null) {
                    dialog.decreaseEndTime();
                }
                return;
            }
        }
    }
}
