package app.audioplayer;

import android.view.View;

import app.base.BaseActivity;
import ui.FacebookShareOrExportClickListener;

/**
 * PreviewAudioActivity's share button (type 0) and MultiVideoToAudioActivity's export button
 * (type 1). Its body is ui.FacebookShareOrExportClickListener (whose last branch is TermActivity's
 * accept button), which this hands every click to.
 */
public final class ShareOrExportClickListener implements View.OnClickListener {
    private final View.OnClickListener body;

    public ShareOrExportClickListener(BaseActivity target, int type) {
        this.body = new FacebookShareOrExportClickListener(target, type);
    }

    @Override
    public final void onClick(View view) {
        body.onClick(view);
    }
}
