/*
 * Dialog key listener that returns false for every key, so each event goes on to the dialog's own
 * handling.
 */
package app.premium;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DefaultKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        int i2 = ConvertAudioDialogFragment.DIALOG_ID;
        return false;
    }
}
