package cutter;

import app.torvira.MultiActionClickListener;

/**
 * Second name of app.torvira.MultiActionClickListener (kind 0: GarsaTecActivity's end-reduce button).
 */
public final class EndReducedClickListener extends MultiActionClickListener {
    public EndReducedClickListener(int kind, Object owner) {
        super(kind, owner);
    }
}
