package playback;

import android.view.View;

import app.ui.listener.ClickDispatcher;

/**
 * PreviewVideoActivity's play button (kind 1): plays or pauses the video.
 * Its body is ClickDispatcher, which this hands every click to.
 */
public final class ToggleClickListener implements View.OnClickListener {
    private final View.OnClickListener body;

    public ToggleClickListener(int kind, Object target) {
        this.body = new ClickDispatcher(kind, target);
    }

    @Override
    public final void onClick(View view) {
        body.onClick(view);
    }
}
