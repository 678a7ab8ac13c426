package actions;

import android.view.View;

import app.torvira.ZoomInInstagramClickListener;

/**
 * PreviewVideoActivity's Instagram button (kind 2): shares the video.
 * Its body is ZoomInInstagramClickListener, which this hands every click to.
 */
public final class InstagramClickListener implements View.OnClickListener {
    private final View.OnClickListener body;

    public InstagramClickListener(int kind, Object target) {
        this.body = new ZoomInInstagramClickListener(kind, target);
    }

    @Override
    public final void onClick(View view) {
        body.onClick(view);
    }
}
