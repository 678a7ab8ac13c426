package navigation;

import android.view.View;

import app.ui.listeners2.MultiActionClickListener;

/**
 * PreviewVideoActivity's back button (kind 3): goes back as the back key does.
 * Its body is MultiActionClickListener, which this hands every click to.
 */
public final class BackClickListener implements View.OnClickListener {
    private final View.OnClickListener body;

    public BackClickListener(int kind, Object target) {
        this.body = new MultiActionClickListener(kind, target);
    }

    @Override
    public final void onClick(View view) {
        body.onClick(view);
    }
}
