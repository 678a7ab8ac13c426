/*
 * Click listener whose behaviour is fixed by an action code given at construction. Code 0 expects
 * a SelectVideoActivity host and starts MultiVideoToAudioActivity from it. Any other code expects
 * a SettingActivity host and shows a new SettingDialog through that host's fragment manager.
 */
package app.select;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.torvozo.videotoaudio.audioeditor.ui.home.select.SelectVideoActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.MultiVideoToAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.setting.SettingActivity;

import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import app.databinding.DialogSettingBinding;
import app.dialog.SettingDialog;
import kotlin.jvm.internal.Intrinsics;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * 0 means the video screen and every other value means the settings screen. The host passed
     * alongside must match, because onClick casts it.
     */
    public final int action;
    public final BaseActivity host;

    public MenuClickListener(BaseActivity baseActivity, int i) {
        this.action = i;
        this.host = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        BaseActivity baseActivity = this.host;
        switch (i) {
            case 0:
                // Throws ClassCastException if the host is not a SelectVideoActivity.
                SelectVideoActivity selectVideoActivity = (SelectVideoActivity) baseActivity;
                Intrinsics.checkNotNullParameter(selectVideoActivity, "this$0");
                selectVideoActivity.startActivity(new Intent(selectVideoActivity, MultiVideoToAudioActivity.class));
                return;
            default:
                // Throws ClassCastException if a non-zero action is paired with a host other than
                // SettingActivity.
                SettingActivity settingActivity = (SettingActivity) baseActivity;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                BaseDialogFragment<DialogSettingBinding> dialog = new SettingDialog();
                FragmentManager supportFragmentManager = settingActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                // A fresh dialog is built on each click and tagged with SettingDialog's simple
                // class name.
                dialog.show(supportFragmentManager, SettingDialog.class.getSimpleName());
                return;
        }
    }
}
