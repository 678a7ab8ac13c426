/*
 * Keeps the views of the unlock dialog: close and hide buttons, a VIP button, two text views, and
 * separate content and loading layouts, so the dialog can switch between a loading state and its
 * content. The constructor stores them without checking them.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of dialog_unlock_for_free (built by UnlockForFreeDialog.createBinding).
 */
public final class DialogUnlockForFreeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout btnClose;
    public final FrameLayout btnHide;
    /**
     * The VIP button is a whole ConstraintLayout rather than a Button, so its clickable area is
     * everything that layout contains.
     */
    public final ConstraintLayout btnVip;
    public final ConstraintLayout layoutContent;
    public final ConstraintLayout layoutLoading;
    public final TextView tvStartTime;
    public final TextView tvVip2;

    public DialogUnlockForFreeBinding(ConstraintLayout rootView, FrameLayout btnClose, FrameLayout btnHide,
                                      ConstraintLayout btnVip, ConstraintLayout layoutContent,
                                      ConstraintLayout layoutLoading, TextView tvStartTime, TextView tvVip2) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnHide = btnHide;
        this.btnVip = btnVip;
        this.layoutContent = layoutContent;
        this.layoutLoading = layoutLoading;
        this.tvStartTime = tvStartTime;
        this.tvVip2 = tvVip2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
