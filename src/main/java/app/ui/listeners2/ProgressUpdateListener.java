/*
 * Forwards each animated float to the controller's applyAnimationValue, the same path
 * FractionUpdateListener uses.
 */
package app.ui.listeners2;

import android.animation.ValueAnimator;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ControlViewLayoutManager controller;

    public ProgressUpdateListener(ControlViewLayoutManager controller) {
        this.controller = controller;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        ControlViewLayoutManager this$0 = controller;

        Object animatedValue = it.getAnimatedValue();

        // This needs a float-valued animator; another value type fails the cast.
        this$0.applyAnimationValue((Float) animatedValue);
    }
}
