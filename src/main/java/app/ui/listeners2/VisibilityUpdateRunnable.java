/*
 * Brings the control views in line with the controller's expanded flag. The buffering view is
 * visible only when expanded, and the progress view's bottom margin drops to zero when expanded.
 * Each view in shownViews becomes visible, except when expanded and shouldHideWhenExpanded marks
 * it. If the progress view is a b_2, its animator b0 is cancelled and its d0 and c0 are set from
 * expanded and uxState.
 */
package app.ui.listeners2;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ui.b_2;
import com.videotoaudio.videotomp3.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class VisibilityUpdateRunnable implements Runnable {
    public final ControlViewLayoutManager controller;

    public VisibilityUpdateRunnable(ControlViewLayoutManager controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {

        ControlViewLayoutManager this$0 = this.controller;

        View exoBuffering = this$0.exoBuffering;

        if (exoBuffering != null) {

            boolean visible = this$0.expanded;

            exoBuffering.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);

        }

        View exoProgress = this$0.exoProgress;

        if (exoProgress != null) {

            Resources resources1 = this$0.root.getResources();

            // The default margin comes from the exo_styled_progress_margin_bottom dimension in
            // pixels, so it scales with screen density.
            int defaultBottomMargin1 = resources1.getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);

            // This requires the progress view's layout params to be MarginLayoutParams; null
            // params just skip the margin change.
            ViewGroup.MarginLayoutParams marginLayoutParams1 = (ViewGroup.MarginLayoutParams) exoProgress.getLayoutParams();

            if (marginLayoutParams1 != null) {

                boolean expanded = this$0.expanded;

                int n4 = expanded ? 0 : defaultBottomMargin1;

                marginLayoutParams1.bottomMargin = n4;

                // Setting the params again makes the new margin apply on the next layout.
                exoProgress.setLayoutParams(marginLayoutParams1);

            }

            if (exoProgress instanceof b_2) {

                b_2 exoProgress3 = (b_2) exoProgress;

                boolean expanded1_1 = this$0.expanded;

                Rect u1 = exoProgress3.u;

                // Three of the four branches cancel b0 if it has started, set d0 and c0, and
                // invalidate rect u. Expanded gives true and 0, uxState 1 gives false and 0, and
                // other states give false and 1. uxState 3 changes nothing.
                if (expanded1_1) {

                    ValueAnimator it_1 = exoProgress3.b0;

                    boolean isAnimating = it_1.isStarted();

                    if (isAnimating) {

                        it_1.cancel();

                    }

                    exoProgress3.d0 = true;
                    exoProgress3.c0 = 0f;

                    exoProgress3.invalidate(u1);

                } else if (this$0.uxState == 1) {

                    ValueAnimator it_2 = exoProgress3.b0;

                    boolean isAnimating1 = it_2.isStarted();

                    if (isAnimating1) {

                        it_2.cancel();

                    }

                    exoProgress3.d0 = false;
                    exoProgress3.c0 = 0.0f;

                    exoProgress3.invalidate(u1);

                } else if (this$0.uxState == 3) {

                    // State 3 leaves the time bar as it is.

                } else {

                    ValueAnimator it_3 = exoProgress3.b0;

                    boolean isAnimating2 = it_3.isStarted();

                    if (isAnimating2) {

                        it_3.cancel();

                    }

                    exoProgress3.d0 = false;
                    exoProgress3.c0 = 1.0f;

                    Rect u4 = exoProgress3.u;

                    exoProgress3.invalidate(u4);

                }

            }

        }

        // The cast requires shownViews to be an ArrayList at runtime.
        Iterator iterator = ((ArrayList<View>) this$0.shownViews).iterator();

        View view;

        // The update clause sets visibility after each next(), so every view in the list gets a
        // value. For example, with expanded true, a view that shouldHideWhenExpanded marks becomes
        // INVISIBLE and all others VISIBLE.
        for (; iterator.hasNext(); view.setVisibility(this$0.expanded && ControlViewLayoutManager.shouldHideWhenExpanded(view) ? View.INVISIBLE : View.VISIBLE)) {

            view = (View) iterator.next();

        }

    }
}
