/*
 * Routes a view click to one of four unrelated screens through a single listener class. The
 * constructor stores a kind code and a target object, and onClick casts the target by that code
 * and runs that screen's action. Kind 0 sets quality level 2 on a save dialog. Kind 1 confirms a
 * video rename, kind 2 switches the video picker's selection mode, and any other value opens the
 * VIP screen from settings. Each branch casts before use, so the target's type must match the
 * kind.
 */
package app.premium;

import android.content.Intent;
import android.view.View;

import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.ui.home.select.SelectVideoActivity;
import com.torvozo.videotoaudio.audioeditor.ui.setting.SettingActivity;
import com.torvozo.videotoaudio.audioeditor.ui.setting.VipActivity;

import databinding.ActivitySelectVideoBinding;
import databinding.DialogRenameFileBinding;
import app.filedialog.RenameVideoDialog;
import kotlin.jvm.internal.Intrinsics;
import model.Video;
import app.media.list.VideoListAdapter;

/**
 * kind picks the target type: 0 means SaveGarsaTecDialog, 1 RenameVideoDialog, 2
 * SelectVideoActivity, any other value SettingActivity. A mismatched pair throws
 * ClassCastException on click.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Set once at construction. It picks the branch in onClick and must agree with the runtime
     * type of target.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View v) {
        Object target = this.target;
        switch (kind) {
            case 0: {
                SaveGarsaTecDialog dialog = (SaveGarsaTecDialog) target;
                int i = SaveGarsaTecDialog.DEFAULT_FLAG;
                // Kotlin's check throws NullPointerException on a null target; a null would
                // otherwise pass the cast above.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Quality level 2; NavigationClickListener passes 1 for its kind 0.
                dialog.updateQuality(2);
                return;
            }
            case 1: {
                RenameVideoDialog renameDialog = (RenameVideoDialog) target;
                int i2 = RenameVideoDialog.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(renameDialog, "this$0");
                Video video = renameDialog.video;
                // A rename needs both a video and a listener. If either is null, the click only
                // closes the dialog.
                if (video != null) {
                    RenameVideoDialog.RenameVideoDialogListener renameVideoDialogListener = renameDialog.listener;
                    if (renameVideoDialogListener != null) {
                        // The typed name is read at click time, so an empty field sends an empty
                        // string.
                        renameVideoDialogListener.onVideoRenameConfirmed(String.valueOf(((DialogRenameFileBinding) renameDialog.getBinding()).etName.getText()), video);
                    }
                }
                // Runs on every path of this branch, whether or not a rename was sent.
                renameDialog.dismiss();
                return;
            }
            case 2: {
                SelectVideoActivity activity = (SelectVideoActivity) target;
                int i3 = SelectVideoActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                VideoListAdapter videoListAdapter = activity.adapter;
                if (videoListAdapter != null) {
                    // Toggle selection mode; the holder gets the previous mode.
                    videoListAdapter.selectionMode = !videoListAdapter.selectionMode;
                    boolean z = !videoListAdapter.selectionMode;
                    videoListAdapter.playerHolder.selectable = z;
                    // Rebinds every row so each one redraws for the new mode.
                    videoListAdapter.notifyDataSetChanged();
                    View tvTap = ((ActivitySelectVideoBinding) activity.getBinding()).tvTap;
                    Intrinsics.checkNotNullExpressionValue(tvTap, "binding.tvTap");
                    // 8 is View.GONE and 0 is View.VISIBLE. The tap hint and more button hide and
                    // Next shows. These steps, and the icon and disabled-button steps below, run
                    // on every toggle in either direction.
                    tvTap.setVisibility(8);
                    View btnMore = ((ActivitySelectVideoBinding) activity.getBinding()).btnMore;
                    Intrinsics.checkNotNullExpressionValue(btnMore, "binding.btnMore");
                    btnMore.setVisibility(8);
                    View btnNext = ((ActivitySelectVideoBinding) activity.getBinding()).btnNext;
                    Intrinsics.checkNotNullExpressionValue(btnNext, "binding.btnNext");
                    btnNext.setVisibility(0);
                    ((ActivitySelectVideoBinding) activity.getBinding()).backButton.setImageResource(R.drawable.ic_close);
                    ((ActivitySelectVideoBinding) activity.getBinding()).btnNext.setEnabled(false);
                    ((ActivitySelectVideoBinding) activity.getBinding()).btnRemove.setEnabled(false);
                    ((ActivitySelectVideoBinding) activity.getBinding()).btnSelectAll.setEnabled(false);
                    return;
                }
                // Reached only when adapter was never assigned. It throws
                // UninitializedPropertyAccessException, so the following throw is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            default: {
                SettingActivity settingActivity = (SettingActivity) target;
                int i4 = SettingActivity.defaultCode;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                // Opens VipActivity with an explicit intent, using the settings screen as the
                // context.
                settingActivity.startActivity(new Intent(settingActivity, (Class<?>) VipActivity.class));
                return;
            }
        }
    }

    /**
     * Nothing ties i to obj's type, so a mismatch surfaces only on the first click.
     */
    public ActionClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
