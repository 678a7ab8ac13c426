/*
 * Starts the controller's barHideAnimator when run, so the start can be scheduled as a Runnable.
 */
package app.ui.listeners2;

import android.animation.ValueAnimator;

public final class StartSecondAnimationRunnable implements Runnable {
    public final ControlViewLayoutManager controller;

    public StartSecondAnimationRunnable(ControlViewLayoutManager controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        ValueAnimator barHideAnimator = controller.barHideAnimator;

        barHideAnimator.start();
    }
}
