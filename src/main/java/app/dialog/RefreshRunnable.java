/*
 * Copies a CutVideoBottomSheetDialog's startTime and endTime into its trimmerView's start and end
 * values. As a Runnable it can be posted to run later, and it then uses whatever the fields hold
 * at that moment.
 */
package app.dialog;

public final class RefreshRunnable implements Runnable{

    public final CutVideoBottomSheetDialog owner;

    public RefreshRunnable(CutVideoBottomSheetDialog cutVideoBottomSheetDialog) {
        this.owner = cutVideoBottomSheetDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = CutVideoBottomSheetDialog.ZERO_VALUE;
        CutVideoBottomSheetDialog cutVideoBottomSheetDialog = this.owner;
        bg.k_2.e(cutVideoBottomSheetDialog, "this$0");
        cutVideoBottomSheetDialog.getBinding().trimmerView.setStartValue(cutVideoBottomSheetDialog.startTime);
        cutVideoBottomSheetDialog.getBinding().trimmerView.setEndValue(cutVideoBottomSheetDialog.endTime);
    }
}
