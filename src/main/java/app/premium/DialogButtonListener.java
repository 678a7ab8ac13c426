/*
 * One click listener class serves two dialogs. Kind 0 closes an EffectNoticesDialog, and any other
 * kind closes a RenameFileDialog without renaming anything. The target is cast per kind, so a
 * mismatched pair throws ClassCastException on click.
 */
package app.premium;

import android.view.View;

import app.base.BaseDialogFragment;
import app.filedialog.RenameFileDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonListener implements View.OnClickListener {
    /**
     * Any value other than 0 takes the rename-dialog branch.
     */
    public final int kind;
    public final BaseDialogFragment target;

    @Override
    public final void onClick(View v) {
        BaseDialogFragment target = this.target;
        switch (kind) {
            case 0: {
                EffectNoticesDialog dialog = (EffectNoticesDialog) target;
                int i = EffectNoticesDialog.ZERO;
                // A null target fails this check with NullPointerException.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
            default: {
                RenameFileDialog renameDialog = (RenameFileDialog) target;
                int i2 = RenameFileDialog.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(renameDialog, "this$0");
                renameDialog.dismiss();
                return;
            }
        }
    }

    public DialogButtonListener(BaseDialogFragment baseDialogFragment, int i) {
        this.kind = i;
        this.target = baseDialogFragment;
    }
}
