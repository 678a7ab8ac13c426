/*
 * Adapts an animator listener to an AnimationCallback by forwarding only start and end events.
 * Cancel and repeat events fall through to the adapter's empty defaults.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationCallbackForwarder extends AnimatorListenerAdapter {
    public final AnimationCallback callback;

    public AnimationCallbackForwarder(AnimationCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.callback.onAnimationStarted();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.callback.onAnimationEnded();
    }
}
