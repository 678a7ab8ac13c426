/*
 * Holds eleven views of activity_vip in public final fields: a NestedScrollView, three further
 * containers, text buttons, a back frame and two plain views. The constructor is the only way in,
 * so the caller finds and passes each view; getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_vip (built by VipActivity.createBinding).
 */
public final class ActivityVipBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout btnBack;
    public final TextView btnBuyNow;
    public final TextView btnTryAgain;
    public final NestedScrollView layoutContent;
    public final LinearLayout layoutError;
    public final ConstraintLayout layoutIsVip;
    public final ConstraintLayout layoutLoading;
    public final View rounder1;
    public final View rounder2;
    public final TextView tvVipValue;

    /**
     * Stores each argument unchanged in the field of the same name. rounder1 and rounder2 share
     * the type View, and several TextView and ConstraintLayout parameters also share types, so the
     * argument order must match.
     */
    public ActivityVipBinding(ConstraintLayout rootView, FrameLayout btnBack, TextView btnBuyNow, TextView btnTryAgain,
                              NestedScrollView layoutContent, LinearLayout layoutError, ConstraintLayout layoutIsVip,
                              ConstraintLayout layoutLoading, View rounder1, View rounder2, TextView tvVipValue) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnBuyNow = btnBuyNow;
        this.btnTryAgain = btnTryAgain;
        this.layoutContent = layoutContent;
        this.layoutError = layoutError;
        this.layoutIsVip = layoutIsVip;
        this.layoutLoading = layoutLoading;
        this.rounder1 = rounder1;
        this.rounder2 = rounder2;
        this.tvVipValue = tvVipValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
