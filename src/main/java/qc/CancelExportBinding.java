/*
 * Holds the four views of the cancel-export dialog, each set once by the constructor, and getRoot
 * returns the top ConstraintLayout.
 */
package qc;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout dialog_cancel_export.
 */
public final class CancelExportBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnCancel;
    public final TextView btnOk;
    public final FrameLayout view1;

    /**
     * Arguments bind by position, and btnCancel and btnOk share a type, so swapping them still
     * compiles.
     */
    public CancelExportBinding(ConstraintLayout root, TextView btnCancel, TextView btnOk, FrameLayout view1) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.view1 = view1;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
