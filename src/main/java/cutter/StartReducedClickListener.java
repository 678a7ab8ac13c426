package cutter;

import app.torvira.ActionClickListener;

/**
 * Second name of app.torvira.ActionClickListener (kind 0: GarsaTecActivity's start-reduce button).
 */
public final class StartReducedClickListener extends ActionClickListener {
    public StartReducedClickListener(int kind, Object owner) {
        super(kind, owner);
    }
}
