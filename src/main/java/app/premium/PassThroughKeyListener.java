/*
 * Dialog key listener that returns false for every key, so key handling, back included, stays with
 * the dialog itself.
 */
package app.premium;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class PassThroughKeyListener implements DialogInterface.OnKeyListener {
    public PassThroughKeyListener() {
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return false;
    }
}
