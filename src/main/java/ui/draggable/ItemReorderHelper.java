/*
 * Keeps two EdgeEffect glows, one for the list's start edge and one for its end edge, and draws
 * them over the rows as an item decoration. DragSwipeHelper pulls them while a drag pushes past an
 * edge and releases them when the drag ends. Each frame, onDrawOver draws whatever is still
 * animating and asks for another frame until both glows are finished. startSwipeDirections and
 * endSwipeDirections choose the side each glow is drawn on.
 */
package ui.draggable;

import android.graphics.Canvas;
import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the overscroll glow at the list's start or end edge while a dragged row is pushed past it.
 * getSwipeDirections(0/1) gives the start and end edge: 0 left, 1 top, 2 right, 3 bottom.
 */
public abstract class ItemReorderHelper extends RecyclerView.ItemDecoration {
    public final RecyclerView recyclerView;
    public boolean attached;
    public int startSwipeDirections;
    public int endSwipeDirections;
    private EdgeEffect startGlow;
    private EdgeEffect endGlow;

    public ItemReorderHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public abstract int getSwipeDirections(int which);

    /** Pulls the start (which 0) or end (1) glow by a fraction of the list's size. */
    public final void pull(int which, float fraction) {
        if (which == 0) {
            // Glows are created on first pull, so a list never pushed past an edge has nothing to
            // draw.
            if (startGlow == null) {
                startGlow = new EdgeEffect(recyclerView.getContext());
            }
            startGlow.onPull(fraction);
        } else {
            if (endGlow == null) {
                endGlow = new EdgeEffect(recyclerView.getContext());
            }
            endGlow.onPull(fraction);
        }
        recyclerView.invalidate();
    }

    public final void release() {
        if (startGlow != null) {
            startGlow.onRelease();
        }
        if (endGlow != null) {
            endGlow.onRelease();
        }
        recyclerView.invalidate();
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Both glows are drawn even while the first still animates, and |= keeps redraws going
        // while either one does.
        boolean more = draw(canvas, parent, startGlow, startSwipeDirections);
        more |= draw(canvas, parent, endGlow, endSwipeDirections);
        if (more) {
            parent.postInvalidateOnAnimation();
        }
    }

    private static boolean draw(Canvas canvas, RecyclerView parent, EdgeEffect glow, int edge) {
        if (glow == null || glow.isFinished()) {
            return false;
        }
        int width = parent.getWidth();
        int height = parent.getHeight();
        int save = canvas.save();
        // EdgeEffect draws along the top edge, so the canvas is rotated and shifted to put the
        // glow on the chosen side. Edge 1 and unknown values leave it at the top, and the left and
        // right cases swap width and height.
        switch (edge) {
            case 0:
                canvas.rotate(-90);
                canvas.translate(-height, 0);
                glow.setSize(height, width);
                break;
            case 2:
                canvas.rotate(90);
                canvas.translate(0, -width);
                glow.setSize(height, width);
                break;
            case 3:
                canvas.rotate(180);
                canvas.translate(-width, -height);
                glow.setSize(width, height);
                break;
            default:
                glow.setSize(width, height);
                break;
        }
        boolean more = glow.draw(canvas);
        canvas.restoreToCount(save);
        return more;
    }
}
