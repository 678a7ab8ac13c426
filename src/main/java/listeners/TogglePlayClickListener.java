package listeners;

import android.view.View;

import app.ui.listeners2.ToolbarClickListener;

/**
 * Second name of app.ui.listeners2.ToolbarClickListener (mode 1: GarsaTecActivity's play/pause button); it hands each click on to it.
 */
public final class TogglePlayClickListener implements View.OnClickListener {
    public final ToolbarClickListener body;

    public TogglePlayClickListener(int mode, Object target) {
        this.body = new ToolbarClickListener(mode, target);
    }

    @Override
    public void onClick(View view) {
        body.onClick(view);
    }
}
