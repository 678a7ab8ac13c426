package clicks;

import android.view.View;

import androidx.core.os.BundleKt;

import app.premium.EffectBottomSheet;
import app.premium.UnlockForFreeDialog;
import com.videotoaudio.videotomp3.R;
import kotlin.Pair;

/**
 * EffectBottomSheet's check button: applies the previewed effect and closes the sheet. A locked
 * effect (the VIP mark) needs VIP; otherwise the unlock dialog opens in mode 1, whose reward comes
 * back to the sheet as onUnlockConfirmed.
 */
public final class CheckClickListener implements View.OnClickListener {
    public final EffectBottomSheet sheet;

    public CheckClickListener(int mode, Object target) {
        this.sheet = (EffectBottomSheet) target;
    }

    @Override
    public void onClick(View view) {
        if (sheet.getViewModel().targetFormat.reversed && !sheet.getSharePref().isVip()) {
            UnlockForFreeDialog dialog = new UnlockForFreeDialog();
            dialog.setArguments(BundleKt.bundleOf(new Pair<>("arg_mode_unlock", 1),
                    new Pair<>("arg_str_des", R.string.tv_unlock_vip3)));
            dialog.show(sheet.getChildFragmentManager(), UnlockForFreeDialog.class.getSimpleName());
        } else {
            sheet.applyEffect();
            sheet.dismiss();
        }
    }
}
