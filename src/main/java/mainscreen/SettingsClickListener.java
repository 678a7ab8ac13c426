package mainscreen;

import android.view.View;

import activity.base.ClickHandler;

/**
 * The home screen's settings button; second name of ClickHandler (kind 0 opens SettingActivity).
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final ClickHandler handler;

    public SettingsClickListener(int kind, Object target) {
        this.handler = new ClickHandler(kind, target);
    }

    @Override
    public final void onClick(View view) {
        handler.onClick(view);
    }
}
