package app.premium;

/**
 * Second name of MultiSearchClickListener (action 0: closes the EffectBottomSheet).
 */
public final class CloseClickListener extends MultiSearchClickListener {
    public CloseClickListener(int action, Object host) {
        super(action, host);
    }
}
