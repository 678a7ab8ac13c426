/*
 * Forwards each animated float from a ValueAnimator to the controller's applyAnimationValue, the
 * same work ProgressUpdateListener does.
 */
package app.ui.listeners2;

import android.animation.ValueAnimator;

/** Listener passing each animated value to the layout manager. */
public final class FractionUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ControlViewLayoutManager controller;

    public FractionUpdateListener(ControlViewLayoutManager controller) {
        this.controller = controller;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        ControlViewLayoutManager this$0 = controller;

        Object animatedValue = it.getAnimatedValue();

        // The cast needs a float-valued animator; other value types throw ClassCastException.
        this$0.applyAnimationValue((Float) animatedValue);
    }
}
