package preview;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Peek preview for list rows: holding a row opens the peekLayoutId view over the screen and asks
 * the callback to start that row's preview; lifting the finger closes it and stops the preview.
 * A short tap or a scroll leaves the row's own click and the list's scrolling as they are.
 */
public final class PlayerViewHolder {
    public final Activity activity;
    /** The list whose touch interception is held off while a peek is open. */
    public final ViewGroup peekContainer;
    /** The inflated peekLayoutId, shown centred on a dimmed overlay. */
    public final View previewView;
    public final FrameLayout overlay;
    public Callback callback;
    /** False while the list is in selection mode: holding a row then opens no peek. */
    public boolean selectable = true;

    public PlayerViewHolder(PeekConfigBuilder builder) {
        this.activity = builder.activity;
        this.peekContainer = builder.peekContainer;
        this.overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        this.previewView = activity.getLayoutInflater().inflate(builder.peekLayoutId, overlay, false);
        ((FrameLayout.LayoutParams) previewView.getLayoutParams()).gravity = Gravity.CENTER;
        overlay.addView(previewView);
    }

    public final boolean isPeeking() {
        return overlay.getParent() != null;
    }

    public final void startPeek(int position) {
        if (isPeeking()) {
            return;
        }
        if (peekContainer != null) {
            peekContainer.requestDisallowInterceptTouchEvent(true);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (callback != null) {
            callback.onStartPreview(position);
        }
    }

    public final void endPeek() {
        if (!isPeeking()) {
            return;
        }
        ((ViewGroup) overlay.getParent()).removeView(overlay);
        if (peekContainer != null) {
            peekContainer.requestDisallowInterceptTouchEvent(false);
        }
        if (callback != null) {
            callback.onStopPreview();
        }
    }

    public interface Callback {
        void onStartPreview(int position);

        void onStopPreview();
    }

    public static final class PeekConfigBuilder {
        public final Activity activity;
        public int peekLayoutId = -1;
        public ViewGroup peekContainer;

        public PeekConfigBuilder(Activity activity) {
            this.activity = activity;
        }
    }

    /**
     * Set on a row: a press held for the long-press time opens the peek for position.
     */
    public final class ItemTouchListener implements View.OnTouchListener {
        public final int position;
        private float downX;
        private float downY;
        private View pressed;
        private final Runnable open = new Runnable() {
            @Override
            public void run() {
                View row = pressed;
                if (row != null) {
                    row.setPressed(false);
                    row.cancelLongPress();
                    startPeek(position);
                }
            }
        };

        public ItemTouchListener(int position) {
            this.position = position;
        }

        private void cancelPending(View view) {
            view.removeCallbacks(open);
            pressed = null;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (!selectable) {
                        return false;
                    }
                    downX = event.getRawX();
                    downY = event.getRawY();
                    pressed = view;
                    view.postDelayed(open, ViewConfiguration.getLongPressTimeout());
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (isPeeking()) {
                        return true;
                    }
                    int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                    if (Math.abs(event.getRawX() - downX) > slop || Math.abs(event.getRawY() - downY) > slop) {
                        cancelPending(view);
                    }
                    return false;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    cancelPending(view);
                    if (isPeeking()) {
                        // The release ends the peek and is not passed on as a click.
                        endPeek();
                        return true;
                    }
                    return false;
                default:
                    return isPeeking();
            }
        }
    }
}
