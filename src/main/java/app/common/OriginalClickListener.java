package app.common;

import android.view.View;

import app.premium.SaveGarsaTecDialog;

/**
 * SaveGarsaTecDialog's original-quality button: selects quality 0, as the normal (1) and lower
 * (2) buttons select theirs.
 */
public final class OriginalClickListener implements View.OnClickListener {
    public final SaveGarsaTecDialog dialog;

    public OriginalClickListener(int mode, Object target) {
        this.dialog = (SaveGarsaTecDialog) target;
    }

    @Override
    public void onClick(View view) {
        dialog.updateQuality(0);
    }
}
