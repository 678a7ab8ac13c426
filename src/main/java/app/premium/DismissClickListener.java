package app.premium;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Calls dismiss() only. Unlike action 0 of MultiActionClickListener, the dialog listener is
 * never notified.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final UnlockForFreeDialog dialog;

    public DismissClickListener(UnlockForFreeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = UnlockForFreeDialog.ZERO;
        UnlockForFreeDialog unlockForFreeDialog = this.dialog;
        Intrinsics.checkNotNullParameter(unlockForFreeDialog, "this$0");
        unlockForFreeDialog.dismiss();
    }
}
