/*
 * Holds the six views of the extension dialog, each set once by the constructor, and getRoot
 * returns the top ConstraintLayout.
 */
package qc;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout dialog_extension.
 */
public final class ExtensionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnCancel;
    public final TextView btnOk;
    public final RecyclerView rcvExtension;
    public final TextView tvDes;
    public final FrameLayout view1;

    /**
     * Positional parameters with three TextViews (btnCancel, btnOk, tvDes) mean a swapped argument
     * still compiles, so callers must follow this order.
     */
    public ExtensionBinding(ConstraintLayout root, TextView btnCancel, TextView btnOk, RecyclerView rcvExtension, TextView tvDes, FrameLayout view1) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.rcvExtension = rcvExtension;
        this.tvDes = tvDes;
        this.view1 = view1;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
