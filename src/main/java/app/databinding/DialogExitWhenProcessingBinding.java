/*
 * Keeps the views of the dialog shown on exit during processing: a description, cancel and OK
 * buttons, and a frame layout. The constructor stores them without checking them.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout dialog_exit_when_processing.
 */
public final class DialogExitWhenProcessingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout layoutView;
    public final TextView btnCancel;
    public final TextView btnOK;
    public final TextView tvDes;

    /**
     * Unlike the other bindings, this one takes the root as its last parameter, so callers must
     * pass the ConstraintLayout fifth.
     */
    public DialogExitWhenProcessingBinding(FrameLayout layoutView, TextView btnCancel, TextView btnOK, TextView tvDes, ConstraintLayout root) {
        this.root = root;
        this.layoutView = layoutView;
        this.btnCancel = btnCancel;
        this.btnOK = btnOK;
        this.tvDes = tvDes;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
