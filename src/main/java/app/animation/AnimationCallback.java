package app.animation;

/**
 * Told when an animation starts and when it ends (through AnimationCallbackForwarder).
 */
public interface AnimationCallback {
    void onAnimationStarted();

    void onAnimationEnded();
}
