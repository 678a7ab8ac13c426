package actions;

import android.view.View;

import app.torvira.ActionClickListener;

/**
 * PreviewVideoActivity's Twitter button (kind 2): shares the video.
 * Its body is ActionClickListener, which this hands every click to.
 */
public final class TwitterClickListener implements View.OnClickListener {
    private final View.OnClickListener body;

    public TwitterClickListener(int kind, Object target) {
        this.body = new ActionClickListener(kind, target);
    }

    @Override
    public final void onClick(View view) {
        body.onClick(view);
    }
}
