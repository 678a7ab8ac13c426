/*
 * Holds the root, two frame buttons, a warning image and a recycler list of
 * bottom_sheet_dialog_effect. The builder passes them to the constructor, and getRoot returns the
 * ConstraintLayout root.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of bottom_sheet_dialog_effect.
 */
public final class BottomSheetDialogEffectBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout btnCheck;
    public final FrameLayout btnClose;
    public final AppCompatImageView imgWarning;
    public final RecyclerView rvEffect;

    /**
     * btnCheck and btnClose share the type FrameLayout, so swapping them compiles but wires the
     * wrong view.
     */
    public BottomSheetDialogEffectBinding(ConstraintLayout rootView, FrameLayout btnCheck, FrameLayout btnClose,
                                          AppCompatImageView imgWarning, RecyclerView rvEffect) {
        this.rootView = rootView;
        this.btnCheck = btnCheck;
        this.btnClose = btnClose;
        this.imgWarning = imgWarning;
        this.rvEffect = rvEffect;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
