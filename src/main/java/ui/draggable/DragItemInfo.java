/*
 * Snapshot of a dragged RecyclerView row: its size, item id, margins and the point inside the row
 * where it was touched. The first constructor reads these from a live holder and a touch point.
 * The second moves an existing snapshot onto another holder, keeping the id and margins but
 * fitting the touch offset to the new view's size.
 */
package ui.draggable;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.RecyclerViewUtils;

public final class DragItemInfo {

    /** The width of the dragged item. */
    public final int width;

    /** The height of the dragged item. */
    public final int height;

    /** ID of the dragged item. */
    public final long itemId;

    /** The tapped X position relative to the view. */
    public final int touchOffsetX;

    /** The tapped Y position relative to the view. */
    public final int touchOffsetY;

    public final Rect bounds;

    public DragItemInfo(RecyclerView.ViewHolder vh, int tx, int ty) {
        View v = vh.itemView;
        this.width = v.getWidth();
        this.height = v.getHeight();
        this.itemId = vh.getItemId();
        int left = v.getLeft();
        int top = v.getTop();
        // The view's left and top are subtracted, so tx and ty are in the parent's coordinates: a
        // touch at x 250 on a view whose left is 200 gives an offset of 50.
        this.touchOffsetX = tx - left;
        this.touchOffsetY = ty - top;
        this.bounds = new Rect();
        RecyclerViewUtils.getItemMargins(v, this.bounds);
        RecyclerViewUtils.resetSpanState(vh);
    }

    public DragItemInfo(DragItemInfo src, RecyclerView.ViewHolder vh) {
        this.itemId = src.itemId;
        View v = vh.itemView;
        this.width = v.getWidth();
        this.height = v.getHeight();
        this.bounds = new Rect(src.bounds);
        RecyclerViewUtils.resetSpanState(vh);
        float srcCx = src.width * 0.5f;
        float srcCy = src.height * 0.5f;
        float dstCx = this.width * 0.5f;
        float dstCy = this.height * 0.5f;
        // The offset keeps its distance from the centre. Moving from a 200-wide row touched at 150
        // to a 100-wide row gives 150 - 100 + 50 = 100, which is not below the width of 100, so
        // the offset falls back to the centre, 50.
        float ox = src.touchOffsetX - srcCx + dstCx;
        float oy = src.touchOffsetY - srcCy + dstCy;
        int iox;
        if (ox < 0 || ox >= this.width) {
            iox = (int) dstCx;
        } else {
            iox = (int) ox;
        }
        int ioy;
        if (oy < 0 || oy >= this.height) {
            ioy = (int) dstCy;
        } else {
            ioy = (int) oy;
        }
        this.touchOffsetX = iox;
        this.touchOffsetY = ioy;
    }
}
