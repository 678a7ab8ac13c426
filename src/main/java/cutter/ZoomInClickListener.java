package cutter;

import app.torvira.ZoomInInstagramClickListener;

/**
 * Second name of app.torvira.ZoomInInstagramClickListener (kind 0: GarsaTecActivity's zoom-in button).
 */
public final class ZoomInClickListener extends ZoomInInstagramClickListener {
    public ZoomInClickListener(int kind, Object owner) {
        super(kind, owner);
    }
}
