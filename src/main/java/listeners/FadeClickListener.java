package listeners;

import android.view.View;

import app.ui.listeners2.DialogClickListener;

/**
 * Second name of app.ui.listeners2.DialogClickListener (mode 1: GarsaTecActivity's fade button); it hands each click on to it.
 */
public final class FadeClickListener implements View.OnClickListener {
    public final DialogClickListener body;

    public FadeClickListener(int mode, Object target) {
        this.body = new DialogClickListener(mode, target);
    }

    @Override
    public void onClick(View view) {
        body.onClick(view);
    }
}
