package cutter;

import app.torvira.CutDeleteClickListener;

/**
 * Second name of app.torvira.CutDeleteClickListener (kind 0: GarsaTecActivity's export button).
 */
public final class ExportClickListener extends CutDeleteClickListener {
    public ExportClickListener(int kind, Object owner) {
        super(kind, owner);
    }
}
