/*
 * Moves another row (swipingHolder) aside while the dragged holder's row moves past it. On each
 * onDraw it measures how far the dragged view has moved from startX and startY. It divides that by
 * the other row's full extent to get a progress from 0 to 1, then smooths it. animateSwipe then
 * translates the other row by that fraction of the dragged item's size, including margins and
 * decorations. setSwipingHolder changes which row is moved; it resets the old row through
 * resetListener and makes the next frame use the unsmoothed progress.
 */
package ui.draggable;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import app.recycler.RecyclerViewUtils;

public final class SwipeAnimator extends BaseItemAnimator {

    public RecyclerView.ViewHolder swipingHolder;
    /**
     * Set by setSwipingHolder so that the first frame after a switch uses the raw progress instead
     * of blending from the old row's value.
     */
    public boolean skipNextUpdate;
    /**
     * Last progress that was drawn, from 0 to 1, and blended into the next frame.
     */
    public float swipeProgress;
    /**
     * Optional easing applied in animateSwipe; when it is null the progress is used as it is.
     */
    public Interpolator interpolator;
    public final Rect swipeMargins = new Rect();
    public final Rect viewBounds = new Rect();
    /**
     * Decoration sizes of the dragged holder's view, read once at construction.
     */
    public final Rect reservedMargins = new Rect();
    public DragItemInfo dragInfo;
    /**
     * Reference left and top for measuring the drag; both stay 0 unless they are assigned.
     */
    public int startX;
    public int startY;
    public boolean active;

    public SwipeAnimator(RecyclerView rv, RecyclerView.ViewHolder vh, DragItemInfo ref) {
        super(rv, vh);
        this.dragInfo = ref;
        RecyclerView.LayoutManager lm = this.recyclerView.getLayoutManager();
        View itemView = this.holder.itemView;
        // getClass() here only forces a NullPointerException when the RecyclerView has no layout
        // manager.
        lm.getClass();
        this.reservedMargins.left = lm.getLeftDecorationWidth(itemView);
        this.reservedMargins.right = lm.getRightDecorationWidth(itemView);
        this.reservedMargins.top = lm.getTopDecorationHeight(itemView);
        this.reservedMargins.bottom = lm.getBottomDecorationHeight(itemView);
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent) {
        RecyclerView.ViewHolder vh = this.holder;
        RecyclerView.ViewHolder swipeVh = this.swipingHolder;
        // Nothing is drawn until both holders are set and the holder's item id still equals the dragged
        // item id.
        if (vh == null || swipeVh == null || vh.getItemId() != this.dragInfo.itemId) {
            return;
        }
        int vhPos = vh.getLayoutPosition();
        int swipePos = swipeVh.getLayoutPosition();
        RecyclerView rv = this.recyclerView;
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        View swipeItemView = swipeVh.itemView;
        lm.getClass();
        this.swipeMargins.left = lm
                .getLeftDecorationWidth(swipeItemView);
        this.swipeMargins.right = lm
                .getRightDecorationWidth(swipeItemView);
        this.swipeMargins.top = lm
                .getTopDecorationHeight(swipeItemView);
        this.swipeMargins.bottom = lm
                .getBottomDecorationHeight(swipeItemView);
        Rect targetMargins = this.viewBounds;
        RecyclerViewUtils.getItemMargins(swipeItemView, targetMargins);
        // Full extent of the other row along each axis: its margins, decorations and view size.
        int targetHeight = targetMargins.top + targetMargins.bottom
                + this.swipeMargins.top + this.swipeMargins.bottom
                + swipeItemView.getHeight();
        int targetWidth = targetMargins.left + targetMargins.right
                + this.swipeMargins.left + this.swipeMargins.right
                + swipeItemView.getWidth();
        View view = vh.itemView;
        float currentX = view.getLeft() - this.startX;
        float progX = targetWidth != 0 ? currentX / targetWidth : 0.0f;
        float currentY = view.getTop() - this.startY;
        float progY = targetHeight != 0 ? currentY / targetHeight : 0.0f;
        int orientation = RecyclerViewUtils.getOrientation(rv);
        float totalProgress;
        // 1 and 0 match RecyclerView's VERTICAL and HORIZONTAL. When the dragged row is placed
        // after the other row, the raw fraction is used; otherwise 1 is added, so a move of -30 px
        // against a 120 px extent gives -0.25 + 1 = 0.75.
        if (orientation == 1) {
            totalProgress = (vhPos > swipePos) ? progY : 1 + progY;
        } else if (orientation == 0) {
            totalProgress = (vhPos > swipePos) ? progX : 1 + progX;
        } else {
            totalProgress = 0.0f;
        }
        float clamped = Math.min(Math.max(totalProgress, 0.0f), 1.0f);
        if (this.skipNextUpdate) {
            this.skipNextUpdate = false;
        } else {
            // Exponential smoothing: going from 0.2 toward 1.0 gives 0.7*0.2 + 0.3*1.0 = 0.44.
            // Once the value is within 0.01 of the target it snaps to the target, so it settles
            // exactly.
            float smoothed = 0.7f * this.swipeProgress + 0.3f * clamped;
            if (Math.abs(smoothed - clamped) < 0.01f) {
                smoothed = clamped;
            }
            clamped = smoothed;
        }
        this.swipeProgress = clamped;
        animateSwipe(vh, swipeVh, clamped);
    }

    public final void setSwipingHolder(RecyclerView.ViewHolder newHolder) {
        if (this.swipingHolder == newHolder) {
            return;
        }
        // The old row is animated back to zero translation over 10 ms, and resetListener clears
        // the translation again when that animation ends.
        RecyclerView.ViewHolder old = this.swipingHolder;
        if (old != null) {
            View v = old.itemView;
            ViewPropertyAnimatorCompat anim = ViewCompat.animate(v);
            anim.cancel();
            anim.setDuration(10);
            anim.translationX(0.0f);
            anim.translationY(0.0f);
            anim.setListener(resetListener);
            anim.start();
        }
        this.swipingHolder = newHolder;
        if (newHolder != null) {
            View v = newHolder.itemView;
            // Any pending animation on the new row is cancelled, so it cannot fight the
            // translation set on each frame.
            ViewCompat.animate(v).cancel();
        }
        this.skipNextUpdate = true;
    }

    public final void animateSwipe(RecyclerView.ViewHolder holder, RecyclerView.ViewHolder swipeHolder, float progress) {
        View itemView = swipeHolder.itemView;
        int targetPos = holder.getLayoutPosition();
        int swipePos = swipeHolder.getLayoutPosition();
        // The distance comes from the dragged item's reserved size, not the other row's size. With
        // progress 0.75 and a reserved height of 120 px, a row at or after the dragged one moves
        // by (0.75 - 1) * 120 = -30 px.
        int touchHeight = this.dragInfo.bounds.top + this.dragInfo.bounds.bottom
                + this.dragInfo.height;
        int reservedHeight = this.reservedMargins.top + this.reservedMargins.bottom
                + touchHeight;
        int touchWidth = this.dragInfo.bounds.left + this.dragInfo.bounds.right
                + this.dragInfo.width;
        int reservedWidth = this.reservedMargins.left + this.reservedMargins.right
                + touchWidth;
        if (this.interpolator != null) {
            progress = this.interpolator.getInterpolation(progress);
        }
        float translation;
        int orientation = RecyclerViewUtils.getOrientation(this.recyclerView);
        if (orientation == 1) {
            float dir = (targetPos <= swipePos) ? progress - 1.0f : progress;
            translation = dir * reservedHeight;
            itemView.setTranslationY(translation);
        } else if (orientation == 0) {
            float dir = (targetPos <= swipePos) ? progress - 1.0f : progress;
            translation = dir * reservedWidth;
            itemView.setTranslationX(translation);
        }
    }

    /**
     * Shared static instance. Its onAnimationEnd callback detaches itself and clears X and Y translation.
     */
    public static final ViewPropertyAnimatorListener resetListener = new ViewPropertyAnimatorListener() {
        @Override
        public void onAnimationStart(View view) {
            // no-op
        }

        @Override
        public void onAnimationEnd(View view) {
            ViewCompat.animate(view).setListener(null);
            view.setTranslationX(0.0f);
            view.setTranslationY(0.0f);
        }

        @Override
        public void onAnimationCancel(View view) {
            // no-op
        }
    };
}
