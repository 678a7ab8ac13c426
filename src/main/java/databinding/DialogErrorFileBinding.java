/*
 * Passes its root and single button straight to the ErrorFileDialogBinding constructor, adding no
 * state.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Second name of ErrorFileDialogBinding (dialog_error_file).
 */
public final class DialogErrorFileBinding extends ErrorFileDialogBinding {
    public DialogErrorFileBinding(FrameLayout rootView, TextView btnOK) {
        super(rootView, btnOK);
    }
}
