package export;

import android.view.View;

import app.base.BaseActivity;

/**
 * Back button of a screen: the same as the system back (kind 0).
 */
public final class BackClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final int kind;

    public BackClickListener(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
