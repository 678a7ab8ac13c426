package listeners;

import android.view.View;

import app.ui.listeners2.MultiActionClickListener;

/**
 * Second name of app.ui.listeners2.MultiActionClickListener (mode 1: GarsaTecActivity's effect button); it hands each click on to it.
 */
public final class EffectClickListener implements View.OnClickListener {
    public final MultiActionClickListener body;

    public EffectClickListener(int mode, Object target) {
        this.body = new MultiActionClickListener(mode, target);
    }

    @Override
    public void onClick(View view) {
        body.onClick(view);
    }
}
