/*
 * Keeps the views of the shared notice dialog: a title, a description and two text buttons, one on
 * the left and one on the right. The constructor stores them without checking them.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout dialog_common_notice.
 */
public final class DialogCommonNoticeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnLeft;
    public final TextView btnRight;
    public final TextView tvDes;
    public final TextView tvLabel;
    /**
     * A FrameLayout named view, separate from root; getRoot never returns it.
     */
    public final FrameLayout view;

    public DialogCommonNoticeBinding(ConstraintLayout root, TextView btnLeft, TextView btnRight, TextView tvDes, TextView tvLabel, FrameLayout view) {
        this.root = root;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.tvDes = tvDes;
        this.tvLabel = tvLabel;
        this.view = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
