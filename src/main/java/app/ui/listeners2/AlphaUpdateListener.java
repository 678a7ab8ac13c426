/*
 * Applies each frame of a float-valued animation as the alpha of the controller's pause, replay
 * and buffering views, so the three fade together; any of them that is null is skipped.
 */
package app.ui.listeners2;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ControlViewLayoutManager controller;

    public AlphaUpdateListener(ControlViewLayoutManager controller) {
        this.controller = controller;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        ControlViewLayoutManager this$0 = controller;

        Object animatedValue = it.getAnimatedValue();

        // The cast needs a float-valued animator; any other value type throws ClassCastException
        // here.
        float it_1 = (Float) animatedValue;

        View exoPause = this$0.exoPause;

        if (exoPause != null) {

            exoPause.setAlpha(it_1);

        }

        View exoReplay = this$0.exoReplay;

        if (exoReplay != null) {

            exoReplay.setAlpha(it_1);

        }

        View exoBuffering = this$0.exoBuffering;

        if (exoBuffering != null) {

            exoBuffering.setAlpha(it_1);

        }
    }
}
