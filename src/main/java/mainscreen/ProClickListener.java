package mainscreen;

import android.view.View;

import activity.base.ActionClickHandler;
import app.base.BaseActivity;

/**
 * The home screen's VIP button; second name of ActionClickHandler (action 0 opens VipActivity).
 */
public final class ProClickListener implements View.OnClickListener {
    public final ActionClickHandler handler;

    public ProClickListener(BaseActivity activity, int action) {
        this.handler = new ActionClickHandler(activity, action);
    }

    @Override
    public final void onClick(View view) {
        handler.onClick(view);
    }
}
