package actions;

import android.view.View;

import app.premium.EffectBottomSheet;
import app.premium.EffectNoticesDialog;

/**
 * EffectBottomSheet's warning mark: shows the effect notice again (without the flag that makes
 * its dismissal reopen the sheet).
 */
public final class WarningClickListener implements View.OnClickListener {
    public final EffectBottomSheet sheet;

    public WarningClickListener(int mode, Object target) {
        this.sheet = (EffectBottomSheet) target;
    }

    @Override
    public void onClick(View view) {
        new EffectNoticesDialog().show(sheet.getChildFragmentManager(), EffectNoticesDialog.class.getSimpleName());
    }
}
