/*
 * Dialog key listener whose onKey always returns true, so every key event, back included, is
 * consumed before the dialog sees it.
 */
package app.premium;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class ConsumeKeyListener implements DialogInterface.OnKeyListener {
    public ConsumeKeyListener() {
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return true;
    }
}
