package actions;

import android.view.View;

import app.torvira.CutDeleteClickListener;

/**
 * PreviewVideoActivity's delete button (kind 1): asks to delete the video.
 * Its body is CutDeleteClickListener, which this hands every click to.
 */
public final class DeleteClickListener implements View.OnClickListener {
    private final View.OnClickListener body;

    public DeleteClickListener(int kind, Object target) {
        this.body = new CutDeleteClickListener(kind, target);
    }

    @Override
    public final void onClick(View view) {
        body.onClick(view);
    }
}
