package common;

import android.view.View;

import app.audioplayer.VideoShareOrSettingsClick;

/**
 * PreviewVideoActivity's YouTube button (kind 0): shares the video.
 * Its body is VideoShareOrSettingsClick, which this hands every click to.
 */
public final class YoutubeClickListener implements View.OnClickListener {
    private final View.OnClickListener body;

    public YoutubeClickListener(int kind, Object target) {
        this.body = new VideoShareOrSettingsClick(kind, target);
    }

    @Override
    public final void onClick(View view) {
        body.onClick(view);
    }
}
