/*
 * Relays trimmer view events to a CutVideoBottomSheetDialog. Handle moves update the dialog's
 * start and end times, and progress changes are forwarded to the dialog's listener as
 * onSeekPositionChanged.
 */
package app.dialog;

import app.videotrim.TrimmerListener;

public final class SliderListener implements TrimmerListener {

    public final CutVideoBottomSheetDialog owner;

    public SliderListener(CutVideoBottomSheetDialog cutVideoBottomSheetDialog) {
        this.owner = cutVideoBottomSheetDialog;
    }

    /**
     * The left handle feeds setStartTime and the right handle feeds setEndTime. Keep this pairing
     * in step with the trimmer view.
     */
    @Override // app.videotrim.TrimmerListener
    public final void onLeftHandleChanged(float value) {
        int i = CutVideoBottomSheetDialog.ZERO_VALUE;
        this.owner.setStartTime(value);
    }

    @Override // app.videotrim.TrimmerListener
    public final void onRightHandleChanged(float value) {
        int i = CutVideoBottomSheetDialog.ZERO_VALUE;
        this.owner.setEndTime(value);
    }

    @Override // app.videotrim.TrimmerListener
    public final void onProgressChanged(float value) {
        CutVideoBottomSheetDialog.CutVideoBottomSheetDialogListener cutVideoBottomSheetDialogListener;
        // The listener is read again on each event, so one set after this object was built is
        // still used. When none is set, the progress value is dropped.
        cutVideoBottomSheetDialogListener = this.owner.listener;
        if (cutVideoBottomSheetDialogListener != null) {
            cutVideoBottomSheetDialogListener.onSeekPositionChanged(value);
        }
    }
}
