package navigation;

import android.view.View;

import app.ui.listeners2.ToolbarClickListener;

/**
 * PreviewVideoActivity's finish button (kind 3): closes the preview.
 * Its body is ToolbarClickListener, which this hands every click to.
 */
public final class FinishClickListener implements View.OnClickListener {
    private final View.OnClickListener body;

    public FinishClickListener(int kind, Object target) {
        this.body = new ToolbarClickListener(kind, target);
    }

    @Override
    public final void onClick(View view) {
        body.onClick(view);
    }
}
