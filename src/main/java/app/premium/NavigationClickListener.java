/*
 * Routes clicks for the same four targets as ActionClickListener, chosen by a kind code given at
 * construction. Kind 0 sets quality level 1 on the save dialog, and 1 cancels a video rename. Kind
 * 2 opens or closes the picker's sheet and swaps its icons, and any other value runs the settings
 * screen's back handling. Each branch casts the stored target to its type before use.
 */
package app.premium;

import android.view.View;

import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.ui.home.select.SelectVideoActivity;
import com.torvozo.videotoaudio.audioeditor.ui.setting.SettingActivity;

import databinding.ActivitySelectVideoBinding;
import app.filedialog.RenameVideoDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind picks the target type: 0 means SaveGarsaTecDialog, 1 RenameVideoDialog, 2
 * SelectVideoActivity, any other value SettingActivity. A mismatched pair throws
 * ClassCastException.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View v) {
        Object target = this.target;
        switch (kind) {
            case 0: {
                SaveGarsaTecDialog dialog = (SaveGarsaTecDialog) target;
                int i = SaveGarsaTecDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Level 1 here; ActionClickListener's kind 0 sets 2.
                dialog.updateQuality(1);
                return;
            }
            case 1: {
                RenameVideoDialog renameDialog = (RenameVideoDialog) target;
                int i2 = RenameVideoDialog.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(renameDialog, "this$0");
                // Closes without calling the rename listener, unlike ActionClickListener's kind 1.
                renameDialog.dismiss();
                return;
            }
            case 2: {
                SelectVideoActivity activity = (SelectVideoActivity) target;
                int i3 = SelectVideoActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((ActivitySelectVideoBinding) activity.getBinding()).sheet.showOrDismiss(0, 0);
                // showOrDismiss toggles the sheet first, so this check reads the new state.
                // Showing gives the up arrow and a close button; hidden gives the down arrow and a
                // back button.
                if (((ActivitySelectVideoBinding) activity.getBinding()).sheet.isShowing()) {
                    ((ActivitySelectVideoBinding) activity.getBinding()).expandButton.setImageResource(R.drawable.ic_up);
                    ((ActivitySelectVideoBinding) activity.getBinding()).backButton.setImageResource(R.drawable.ic_close);
                    return;
                } else {
                    ((ActivitySelectVideoBinding) activity.getBinding()).expandButton.setImageResource(R.drawable.ic_down);
                    ((ActivitySelectVideoBinding) activity.getBinding()).backButton.setImageResource(R.drawable.ic_back);
                    return;
                }
            }
            default: {
                SettingActivity settingActivity = (SettingActivity) target;
                int i4 = SettingActivity.defaultCode;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                // Hands the click to the settings screen's own back handling.
                settingActivity.handleBackPress();
                return;
            }
        }
    }

    public NavigationClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
