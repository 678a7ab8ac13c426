/*
 * Click handler for a CutVideoBottomSheetDialog that moves the trim start forward through
 * increaseStartTime. It acts only once the dialog's video has been set; with no video the click
 * does nothing.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final CutVideoBottomSheetDialog owner;

    public DismissClickListener(CutVideoBottomSheetDialog cutVideoBottomSheetDialog) {
        this.owner = cutVideoBottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = CutVideoBottomSheetDialog.ZERO_VALUE;
        CutVideoBottomSheetDialog cutVideoBottomSheetDialog = this.owner;
        bg.k_2.e(cutVideoBottomSheetDialog, "this$0");
        if (cutVideoBottomSheetDialog.video != null) {
            cutVideoBottomSheetDialog.increaseStartTime();
        }
    }
}
