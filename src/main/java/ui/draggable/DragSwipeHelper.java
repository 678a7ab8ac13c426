/*
 * Drives drag-to-reorder on a RecyclerView from raw touch events. The touch listener records where
 * a touch starts and whether it lands on a row's handle, and starts a drag once the finger moves
 * past touchSlop. On each later move it swaps the dragged row with the row under the finger,
 * through the wrapped ChainTarget and notifyItemMoved. The scroll listener repeats that swap while
 * the list scrolls, and ScrollListener keeps scrolling while the finger rests near an edge.
 * Without wrappedAdapter no drag starts, and without recyclerView rows are neither moved nor
 * scrolled.
 */
package ui.draggable;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reorders the rows of a ChainRoot by dragging: a touch that starts on a row's handle
 * (ChainTarget.containsPoint) and moves past the touch slop picks the row up; each row the finger
 * passes swaps places with it, the list scrolls while the finger rests at its edge, and lifting the
 * finger ends the drag (ChainTarget.onItemClear).
 */
public final class DragSwipeHelper {
    public ChainRoot wrappedAdapter;
    public RecyclerView recyclerView;
    public ItemReorderHelper swipeManager;
    public ScrollListener scrollListener;
    /**
     * Pixels per dp; ScrollListener multiplies its 32dp edge band and 8dp step by it.
     */
    public float density = 1f;
    public int touchSlop;
    public int scaledSlopThreshold;

    private RecyclerView.ViewHolder candidate;
    private boolean dragging;
    /**
     * Adapter position the dragged row holds now; it is updated after each swap and is NO_POSITION
     * when no drag runs.
     */
    private int position = RecyclerView.NO_POSITION;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;

    /** Picks up, moves and drops rows. */
    public RecyclerView.OnItemTouchListener adapterObserver = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getX();
                    downY = e.getY();
                    // Only a touch that starts on a handle becomes a candidate; returning false
                    // lets the list scroll or click as usual until a drag starts.
                    candidate = handleAt(rv, downX, downY);
                    return false;
                case MotionEvent.ACTION_MOVE:
                    // Example: with touchSlop 24, a move of (15, 20) from the down point is 25
                    // away and starts the drag, while (12, 16) is 20 away and does not.
                    if (!dragging && candidate != null
                            && Math.hypot(e.getX() - downX, e.getY() - downY) > touchSlop) {
                        startDrag(rv, candidate, e);
                    }
                    // Once dragging, returning true makes the list send the rest of the gesture to
                    // onTouchEvent instead of scrolling.
                    return dragging;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    candidate = null;
                    return false;
                default:
                    return dragging;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    lastX = e.getX();
                    lastY = e.getY();
                    moveTo(lastX, lastY);
                    if (scrollListener != null) {
                        // Removing before posting keeps a single ScrollListener run queued, since
                        // each run posts itself again.
                        rv.removeCallbacks(scrollListener);
                        rv.postOnAnimation(scrollListener);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    cancelDrag(true);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    };

    /** Keeps swapping rows while the list scrolls under a resting finger. */
    public RecyclerView.OnScrollListener itemTouchListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            // Scrolling brings other rows under a finger that is not moving, so the swap is
            // retried at the last finger position.
            if (dragging) {
                moveTo(lastX, lastY);
            }
        }
    };

    public boolean isDragging() {
        return dragging;
    }

    private RecyclerView.ViewHolder handleAt(RecyclerView rv, float x, float y) {
        View child = rv.findChildViewUnder(x, y);
        if (child == null || wrappedAdapter == null || !(wrappedAdapter.wrapped instanceof ChainTarget)) {
            return null;
        }
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(child);
        // The touch point is made relative to the row, taking its translation into account,
        // because containsPoint expects row-relative values.
        int localX = (int) (x - child.getLeft() - child.getTranslationX());
        int localY = (int) (y - child.getTop() - child.getTranslationY());
        return ((ChainTarget) wrappedAdapter.wrapped).containsPoint(holder, localX, localY) ? holder : null;
    }

    private void startDrag(RecyclerView rv, RecyclerView.ViewHolder holder, MotionEvent e) {
        // A holder with no adapter position does not start a drag.
        position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        dragging = true;
        lastX = e.getX();
        lastY = e.getY();
        if (rv.getParent() != null) {
            rv.getParent().requestDisallowInterceptTouchEvent(true);
        }
        ((ChainTarget) wrappedAdapter.wrapped).onItemSelected();
    }

    /** Moves the dragged row to the row under (x, y). */
    private void moveTo(float x, float y) {
        if (!dragging || recyclerView == null) {
            return;
        }
        View child = recyclerView.findChildViewUnder(x, y);
        if (child == null) {
            return;
        }
        int target = recyclerView.getChildAdapterPosition(child);
        // Example: dragging from position 2 onto the row at 4 calls onItemMove(2, 4), notifies the
        // move, and sets position to 4, so the same row is then ignored.
        if (target == RecyclerView.NO_POSITION || target == position) {
            return;
        }
        ((ChainTarget) wrappedAdapter.wrapped).onItemMove(position, target);
        wrappedAdapter.notifyItemMoved(position, target);
        position = target;
    }

    /** Ends the drag; the target hears onItemClear when a drag was running. */
    public void cancelDrag(boolean notify) {
        candidate = null;
        // A touch that never became a drag only clears the candidate, so onItemClear is heard only
        // after onItemSelected.
        if (!dragging) {
            return;
        }
        dragging = false;
        position = RecyclerView.NO_POSITION;
        if (recyclerView != null && scrollListener != null) {
            recyclerView.removeCallbacks(scrollListener);
        }
        if (swipeManager != null) {
            swipeManager.release();
        }
        if (notify) {
            ((ChainTarget) wrappedAdapter.wrapped).onItemClear();
        }
    }

    /**
     * Scrolls the list while the dragged row is held within 32dp of its start or end edge, and
     * pulls the edge glow when the list cannot scroll further.
     */
    public static final class ScrollListener implements Runnable {
        public final DragSwipeHelper helper;

        public ScrollListener(DragSwipeHelper helper) {
            this.helper = helper;
        }

        @Override
        public void run() {
            DragSwipeHelper h = helper;
            RecyclerView rv = h.recyclerView;
            if (!h.dragging || rv == null || rv.getLayoutManager() == null) {
                return;
            }
            boolean horizontal = rv.getLayoutManager().canScrollHorizontally();
            float pos = horizontal ? h.lastX : h.lastY;
            int size = horizontal ? rv.getWidth() : rv.getHeight();
            float edge = 32 * h.density;
            // Example: at density 2 the band is 64px. On a list 1000px tall, a finger at 970 gives
            // 1, at 30 gives -1, and at 500 the run stops.
            int direction = pos < edge ? -1 : pos > size - edge ? 1 : 0;
            if (direction == 0) {
                return;
            }
            boolean canScroll = horizontal ? rv.canScrollHorizontally(direction) : rv.canScrollVertically(direction);
            if (canScroll) {
                // Each run scrolls 8dp (16px at density 2) and posts itself again. When the list
                // can't scroll further, it pulls the glow each frame instead, until the finger
                // leaves the band or the drag ends.
                int step = (int) (8 * h.density) * direction;
                rv.scrollBy(horizontal ? step : 0, horizontal ? 0 : step);
            } else if (h.swipeManager != null) {
                h.swipeManager.pull(direction < 0 ? 0 : 1, 0.02f);
            }
            rv.postOnAnimation(this);
        }
    }
}
