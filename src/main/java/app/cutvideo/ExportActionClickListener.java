/*
 * Click handler shared by three screens, where actionId picks the target's type and the action. On
 * the export activity it hands a new NavigateToMainAction to executeWithAd, on the merge-audio
 * preview it calls handleBackPress, and on the bottom-sheet dialog it calls increaseEndTime.
 */
package app.cutvideo;

import android.view.View;

import app.dialog.CutVideoBottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

import com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.fragment.ExportCutVideoActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.fragment.NavigateToMainAction;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewMergeAudioActivity;

public final class ExportActionClickListener implements View.OnClickListener {

    /**
     * 0 and 1 pick the two activity branches; every other value reaches the default dialog branch.
     */
    public final int actionId;

    /**
     * Its runtime type has to match the branch chosen by actionId; a mismatch throws
     * ClassCastException on click.
     */
    public final Object target;

    public ExportActionClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        int actionId = this.actionId;
        Object target = this.target;
        switch (actionId) {
            case 0: {
                ExportCutVideoActivity activity = (ExportCutVideoActivity) target;
                int placeholderId = ExportCutVideoActivity.PLACEHOLDER_ID;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The action object is not run here directly; it is passed to executeWithAd.
                activity.executeWithAd(new NavigateToMainAction(activity));
            }
            break;
            case 1: {
                PreviewMergeAudioActivity activity2 = (PreviewMergeAudioActivity) target;
                int i = PreviewMergeAudioActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.handleBackPress();
            }
            break;
            default: {
                CutVideoBottomSheetDialog dialog = (CutVideoBottomSheetDialog) target;
                int zeroValue = CutVideoBottomSheetDialog.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // No change is made while the dialog holds no video.
                if (dialog.video != null) {
                    dialog.increaseEndTime();
                }
            }
            break;
        }
    }
}
