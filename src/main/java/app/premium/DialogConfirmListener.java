/*
 * Handles the confirm button of two dialogs with one listener. Kind 0 acknowledges an
 * ErrorFileDialog, and any other kind commits a RenameFileDialog. Each branch casts the stored
 * target to its dialog type first, so the kind and target must match.
 */
package app.premium;

import android.view.View;

import app.base.BaseDialogFragment;
import databinding.DialogRenameFileBinding;
import app.filedialog.RenameFileDialog;
import kotlin.jvm.internal.Intrinsics;
import model.Audio;

public final class DialogConfirmListener implements View.OnClickListener {
    public final int kind;
    public final BaseDialogFragment target;

    @Override
    public final void onClick(View v) {
        BaseDialogFragment target = this.target;
        switch (kind) {
            case 0: {
                ErrorFileDialog dialog = (ErrorFileDialog) target;
                int i = ErrorFileDialog.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                ErrorFileDialog.ErrorDialogListener errorDialogListener = dialog.listener;
                // With a listener, closing is left to it: onOkClicked is called and nothing here
                // dismisses. Without one, the dialog dismisses itself.
                if (errorDialogListener != null) {
                    errorDialogListener.onOkClicked();
                    return;
                } else {
                    dialog.dismiss();
                    return;
                }
            }
            default: {
                RenameFileDialog renameDialog = (RenameFileDialog) target;
                int i2 = RenameFileDialog.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(renameDialog, "this$0");
                Audio audio = renameDialog.audio;
                // A rename needs both the audio item and a listener. Otherwise the dialog just
                // closes.
                if (audio != null) {
                    RenameFileDialog.RenameFileDialogListener renameFileDialogListener = renameDialog.listener;
                    if (renameFileDialogListener != null) {
                        // Passes the field's text as read at click time, together with the audio
                        // item it belongs to.
                        renameFileDialogListener.onRenameConfirmed(String.valueOf(((DialogRenameFileBinding) renameDialog.getBinding()).etName.getText()), audio);
                    }
                }
                renameDialog.dismiss();
                return;
            }
        }
    }

    public DialogConfirmListener(BaseDialogFragment baseDialogFragment, int i) {
        this.kind = i;
        this.target = baseDialogFragment;
    }
}
