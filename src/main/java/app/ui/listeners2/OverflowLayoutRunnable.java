/*
 * Splits the control bar's children between the bar and the extra container so the bar fits the
 * root's inner width. First it moves every extra child but the last back to the front of the bar,
 * hides the overflow button and sums the widths. If the sum is too wide, it shows the button and
 * moves leading bar children out until the rest fit. If everything fits and the overlay is
 * visible, it starts hideShowAnimator unless it is already started.
 */
package app.ui.listeners2;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class OverflowLayoutRunnable implements Runnable {
    public final ControlViewLayoutManager controller;

    public OverflowLayoutRunnable(ControlViewLayoutManager controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        ControlViewLayoutManager this$0 = controller;

        ViewGroup controlBar = this$0.controlBar;

        if (controlBar == null) {
            return;
        }

        ViewGroup extraView = this$0.extraView;

        if (extraView == null) {
            return;
        }

        View root = this$0.root;

        // The limit is the width inside the root's horizontal padding. For example, width 1080
        // with 24 padding on each side gives 1032.
        int barWidthLimit = root.getWidth() - root.getPaddingLeft() - root.getPaddingRight();

        // Move all extra controls except the last one back to the start of the bar.
        while (extraView.getChildCount() > 1) {

            // Each pass takes the second-to-last child and inserts it at bar index 0, so the last
            // child stays put and the moved ones return in their original order. For example,
            // extras A, B, C, L become bar A, B, C with L left behind.
            int startIndex = extraView.getChildCount() - 2;

            View child1 = extraView.getChildAt(startIndex);

            extraView.removeViewAt(startIndex);

            controlBar.addView(child1, 0);

        }

        View actionOverflowButton = this$0.actionOverflowButton;

        if (actionOverflowButton != null) {

            actionOverflowButton.setVisibility(View.GONE);

        }

        int totalWidth1 = ControlViewLayoutManager.getWidthWithMargins(this$0.playPauseView);

        // The bar's last child is left out of this sum and is never moved by the loop below.
        int lastIndex = controlBar.getChildCount() - 1;

        for (int index = 0; index < lastIndex; index++) {

            totalWidth1 += ControlViewLayoutManager.getWidthWithMargins(controlBar.getChildAt(index));

        }

        boolean overflow = totalWidth1 > barWidthLimit;

        if (overflow) {

            if (actionOverflowButton != null) {

                actionOverflowButton.setVisibility(View.VISIBLE);

                // Once the overflow button is shown, its width counts toward what must fit.
                totalWidth1 += ControlViewLayoutManager.getWidthWithMargins(actionOverflowButton);

            }

            ArrayList<View> viewsToMove = new ArrayList<>();

            // Worked case: limit 500 and a sum of 620, plus a 40-wide button, gives 660. Removing
            // leading children of 100 and 80 brings it to 480, so exactly those two move.
            for (int index = 0; index < lastIndex; index++) {

                View child1 = controlBar.getChildAt(index);

                totalWidth1 -= ControlViewLayoutManager.getWidthWithMargins(child1);

                viewsToMove.add(child1);

                if (totalWidth1 <= barWidthLimit) {

                    break;

                }

            }

            boolean noMoreViews = viewsToMove.isEmpty();

            if (!noMoreViews) {

                controlBar.removeViews(0, viewsToMove.size());

                for (int index = 0; index < viewsToMove.size(); index++) {

                    // Each view is inserted just before the extra container's last child, which
                    // keeps that child last and the moved views in bar order.
                    int insertPosition = extraView.getChildCount() - 1;

                    extraView.addView(viewsToMove.get(index), insertPosition);

                }
            }

            return;
        }

        View overlayFrameLayout = this$0.overlayFrameLayout;

        if (overlayFrameLayout != null && overlayFrameLayout.getVisibility() == View.VISIBLE) {

            ValueAnimator hideShowAnimator = this$0.hideShowAnimator;

            if (!hideShowAnimator.isStarted()) {

                this$0.overflowHideAnimator.cancel();

                hideShowAnimator.start();

            }
        }
    }
}
