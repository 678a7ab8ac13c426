/*
 * Touch handler that ends a repeat begun by a long press. On release or cancel it clears the
 * CutVideoBottomSheetDialog view model's repeating flag if it is set.
 */
package app.dialog;

import android.view.MotionEvent;
import android.view.View;

public final class TouchUpListener implements View.OnTouchListener {

    public final CutVideoBottomSheetDialog owner;

    public TouchUpListener(CutVideoBottomSheetDialog cutVideoBottomSheetDialog) {
        this.owner = cutVideoBottomSheetDialog;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = CutVideoBottomSheetDialog.ZERO_VALUE;
        CutVideoBottomSheetDialog cutVideoBottomSheetDialog = this.owner;
        bg.k_2.e(cutVideoBottomSheetDialog, "this$0");
        // Action 1 is MotionEvent.ACTION_UP and 3 is ACTION_CANCEL. Any other event, or no active
        // repeat, leaves state untouched.
        if ((motionEvent.getAction() != MotionEvent.ACTION_UP && motionEvent.getAction() != MotionEvent.ACTION_CANCEL) || !cutVideoBottomSheetDialog.getViewModel().repeating) {
            return false;
        }
        cutVideoBottomSheetDialog.getViewModel().repeating = false;
        // Returning false on every path leaves the event to the view's own handling, so long
        // presses and clicks are still detected.
        return false;
    }
}
