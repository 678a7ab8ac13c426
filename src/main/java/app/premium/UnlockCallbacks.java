package app.premium;

/**
 * The unlock dialog's callbacks to its opener (UnlockForFreeDialog.Listener). Each does nothing
 * unless the opener needs it. The mode the dialog was opened with picks the reward callback:
 * 1 onUnlockConfirmed, 2 onBuyVip, 3 onSubscribe, 4 onUnlockWithAd, 5 onUnlockWithPoints.
 * onCancel: the user chose VIP instead.
 */
public interface UnlockCallbacks {
    default void onUnlockConfirmed() {
    }

    default void onBuyVip() {
    }

    default void onSubscribe() {
    }

    default void onUnlockWithAd() {
    }

    default void onUnlockWithPoints() {
    }

    default void onCancel() {
    }

    default void onDialogShown() {
    }

    default void onDialogClosed() {
    }
}
