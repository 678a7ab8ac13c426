package actions;

import android.view.View;

import app.torvira.ZoomOutFacebookClickListener;

/**
 * PreviewVideoActivity's Facebook button (kind 1): shares the video.
 * Its body is ZoomOutFacebookClickListener, which this hands every click to.
 */
public final class FacebookClickListener implements View.OnClickListener {
    private final View.OnClickListener body;

    public FacebookClickListener(int kind, Object target) {
        this.body = new ZoomOutFacebookClickListener(kind, target);
    }

    @Override
    public final void onClick(View view) {
        body.onClick(view);
    }
}
