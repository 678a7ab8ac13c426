/*
 * Single-method callback that hands a SaveGarsaTecDialog to whoever implements it.
 */
package app.premium;

public interface DialogCallback {

    void onDialogAction(SaveGarsaTecDialog saveGarsaTecDialog);
}
