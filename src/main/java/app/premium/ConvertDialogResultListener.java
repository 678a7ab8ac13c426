/*
 * Single-method callback interface that hands an UnlockForFreeDialog instance to its implementer.
 */
package app.premium;

public interface ConvertDialogResultListener {
    void onDismissed(UnlockForFreeDialog unlockForFreeDialog);
}
