package listeners;

import android.view.View;

import app.ui.listeners2.ActivityClickListener;

import com.torvozo.videotoaudio.audioeditor.ui.setting.VipActivity;

/**
 * A back button. The VIP screen's (activity first) goes back as the back key does; the other form is a second name
 * of app.ui.listeners2.ActivityClickListener (mode 1: GarsaTecActivity's back button) and hands each click on to it.
 */
public final class BackClickListener implements View.OnClickListener {
    public final View.OnClickListener body;

    public BackClickListener(VipActivity activity, int kind) {
        this.body = view -> activity.handleBackPress();
    }

    public BackClickListener(int mode, Object target) {
        this.body = new ActivityClickListener(mode, target);
    }

    @Override
    public void onClick(View view) {
        body.onClick(view);
    }
}
