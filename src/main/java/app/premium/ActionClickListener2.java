/*
 * Handles two unrelated clicks, chosen by mode. Mode 0 is the export button of SaveGarsaTecDialog:
 * it either sends a non-VIP user to UnlockForFreeDialog, or passes the dialog's GarsaTecInfo to
 * its QualityChangeListener and closes the dialog. Any other mode opens the terms link from
 * SettingActivity in an outside viewer.
 */
package app.premium;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.ext.ContextExKt;
import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.ui.setting.SettingActivity;
import settings.AppPrefs;
import kotlin.jvm.internal.Reflection;

public final class ActionClickListener2 implements android.view.View.OnClickListener {

    public final int mode;
    /**
     * Cast to SaveGarsaTecDialog in mode 0 and to SettingActivity otherwise, so a mode paired with
     * the wrong object throws ClassCastException on click.
     */
    public final Object target;

    public ActionClickListener2(int i, Object obj) {
        mode = i;
        target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = mode;
        Object obj = target;
        // Mode 0 exports from the save dialog; any other mode opens the terms link from settings.
        switch (i) {
            case 0:
                SaveGarsaTecDialog saveGarsaTecDialog = (SaveGarsaTecDialog)obj;
                bg.k_2.e(saveGarsaTecDialog, "this$0");
                AppPrefs sharePref = saveGarsaTecDialog.sharePref;
                // A null sharePref ends in a throw, so the dialog must hold its preferences before
                // this button can be clicked.
                if (sharePref == null) {
                    bg.k_2.h("sharePref");
                    throw null;
                }
                if (!sharePref.isVip()) {
                    AppPrefs sharePref2 = saveGarsaTecDialog.sharePref;
                    if (sharePref2 == null) {
                        bg.k_2.h("sharePref");
                        throw null;
                    }
                    // The unlock dialog appears only when all four hold: the user is not VIP,
                    // export is not yet unlocked, index 2 is not selected, and more than one
                    // bitrate is offered. Example: qualityMode 0 with three bitrates shows the
                    // unlock dialog, while qualityMode 2 or a single bitrate exports at once.
                    if (!sharePref2.isOpenExportGarsaTec()
                            && saveGarsaTecDialog.qualityMode != 2
                            && saveGarsaTecDialog.getQualityViewModel().qualities.size() != 1) {
                        UnlockForFreeDialog unlockForFreeDialog = new UnlockForFreeDialog();
                        unlockForFreeDialog.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{new kotlin.Pair<>("arg_mode_unlock", Integer.valueOf(4)), new kotlin.Pair<>("arg_str_des", Integer.valueOf(R.string.tv_unlock_vip3))}));
                        FragmentManager fragmentManager = saveGarsaTecDialog.getChildFragmentManager();
                        bg.k_2.d(fragmentManager, "childFragmentManager");
                        // The return skips the export here; onUnlockWithAd in the dialog does it
                        // after an ad unlock.
                        unlockForFreeDialog.show(fragmentManager, Reflection.getOrCreateKotlinClass(UnlockForFreeDialog.class).getSimpleName());
                        return;
                    }
                }
                // With a null listener the dialog still closes, just without passing on the info.
                SaveGarsaTecDialog.QualityChangeListener qualityChangeListener = saveGarsaTecDialog.listener;
                if (qualityChangeListener != null) {
                    qualityChangeListener.onQualityChanged(saveGarsaTecDialog.getQualityViewModel().getGarsaTecInfo());
                }
                saveGarsaTecDialog.dismiss();
                return;
            default:
                SettingActivity settingActivity = (SettingActivity)obj;
                bg.k_2.e(settingActivity, "this$0");
                String link = settingActivity.getString(R.string.link_term);
                bg.k_2.d(link, "context.getString(R.string.link_term)");
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                // startActivity throws when no installed app handles the VIEW intent; the error is
                // printed and an error toast is shown instead.
                try {
                    settingActivity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ContextExKt.showContextToast(settingActivity, R.string.error_common);
                }
                return;
        }
    }
}
