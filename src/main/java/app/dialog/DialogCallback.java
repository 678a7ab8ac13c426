package app.dialog;

/**
 * Implementations receive the concrete PrisaNiaDialog.
 */
public interface DialogCallback {
    void onDialogReady(PrisaNiaDialog dialog);
}
