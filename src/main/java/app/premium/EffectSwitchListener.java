/*
 * Copies a switch's checked state into the musicTag flag of the save dialog's quality view model
 * info on every change. It keeps no state apart from the dialog it writes to.
 */
package app.premium;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class EffectSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SaveGarsaTecDialog owner;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int i = SaveGarsaTecDialog.DEFAULT_FLAG;
        SaveGarsaTecDialog dialog = this.owner;
        // Fails with NullPointerException if the listener was built with a null dialog.
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.getQualityViewModel().getGarsaTecInfo().musicTag = isChecked;
    }

    public EffectSwitchListener(SaveGarsaTecDialog saveGarsaTecDialog) {
        this.owner = saveGarsaTecDialog;
    }
}
