/*
 * Long-press handler for the btnEndAdd button of a CutVideoBottomSheetDialog. It passes that
 * button to startRepeatAction. TouchUpListener later clears the view model's repeating flag when
 * the touch ends or is cancelled.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public final class EndAddLongClickListener implements View.OnLongClickListener {

    public final CutVideoBottomSheetDialog owner;

    public EndAddLongClickListener(CutVideoBottomSheetDialog cutVideoBottomSheetDialog) {
        this.owner = cutVideoBottomSheetDialog;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int i = CutVideoBottomSheetDialog.ZERO_VALUE;
        CutVideoBottomSheetDialog cutVideoBottomSheetDialog = this.owner;
        bg.k_2.e(cutVideoBottomSheetDialog, "this$0");
        AppCompatImageView appCompatImageView = cutVideoBottomSheetDialog.getBinding().btnEndAdd;
        bg.k_2.d(appCompatImageView, "binding.btnEndAdd");
        cutVideoBottomSheetDialog.startRepeatAction(appCompatImageView);
        // Returning true consumes the long press, so Android does not also deliver a plain click
        // for the same touch.
        return true;
    }
}
