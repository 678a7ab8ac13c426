package cutter;

import app.torvira.ZoomOutFacebookClickListener;

/**
 * Second name of app.torvira.ZoomOutFacebookClickListener (kind 0: GarsaTecActivity's zoom-out button).
 */
public final class ZoomOutClickListener extends ZoomOutFacebookClickListener {
    public ZoomOutClickListener(int kind, Object owner) {
        super(kind, owner);
    }
}
