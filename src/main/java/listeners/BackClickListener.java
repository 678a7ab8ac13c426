package listeners;

import android.view.View;

import app.ui.listeners2.ActivityClickListener;

/**
 * Second name of app.ui.listeners2.ActivityClickListener (mode 1: GarsaTecActivity's back button); it hands each click on to it.
 */
public final class BackClickListener implements View.OnClickListener {
    public final ActivityClickListener body;

    public BackClickListener(int mode, Object target) {
        this.body = new ActivityClickListener(mode, target);
    }

    @Override
    public void onClick(View view) {
        body.onClick(view);
    }
}
