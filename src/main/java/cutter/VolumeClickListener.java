package cutter;

import app.torvira.CutFormatClickListener;

/**
 * Second name of app.torvira.CutFormatClickListener (kind 0: GarsaTecActivity's volume button).
 */
public final class VolumeClickListener extends CutFormatClickListener {
    public VolumeClickListener(int kind, Object owner) {
        super(kind, owner);
    }
}
