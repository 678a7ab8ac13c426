/*
 * Static helpers that inspect a RecyclerView's layout manager and children. getLayoutType encodes
 * the manager kind and orientation as 0–5 and orientationOf decodes that code back to 0 or 1.
 * Other helpers hit-test a point against the children, find the first child overlapping the
 * visible extent and copy a view's margins into a Rect.
 */
package app.recycler;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.core.view.ViewCompat;

public final class RecyclerViewUtils {

    // ---------------------------------------------------------------------
    //  Layout helpers
    // ---------------------------------------------------------------------

    public static int orientationOf(int layout) {
        // Decodes the codes produced by getLayoutType: even codes are horizontal (0) and odd codes
        // are vertical (1), so a vertical grid (3) gives 1. The value -1 passes through, and any
        // other value throws.
        switch (layout) {
            case -1:
                return -1;
            case 0:
            case 2:
            case 4:
                return 0;
            case 1:
            case 3:
            case 5:
                return 1;
            default:
                throw new IllegalArgumentException("Unknown layout type (= " + layout + ')');
        }
    }

    // ---------------------------------------------------------------------
    //  Touch ⇄ holder mapping
    // ---------------------------------------------------------------------

    /** Returns the holder of the topmost child whose bounds contain the given point. */
    public static RecyclerView.ViewHolder findViewHolderAt(RecyclerView rv, float rawX, float rawY) {
        // Walks the children from last to first, so the child added last wins where children
        // overlap. The point must be in the RecyclerView's own coordinates, because child bounds
        // are parent-relative.
        for (int i = rv.getChildCount() - 1; i >= 0; i--) {
            View child = rv.getChildAt(i);
            // Edges are inclusive, so a point on the border shared by two children resolves to the
            // later child.
            if (rawX >= child.getLeft() && rawX <= child.getRight() && rawY >= child.getTop() && rawY <= child.getBottom()) {
                return rv.getChildViewHolder(child);
            }
        }
        // Returns null when no child contains the point, including when the RecyclerView has no
        // children.
        return null;
    }

    // ---------------------------------------------------------------------
    //  Misc helper
    // ---------------------------------------------------------------------

    /**
     * Returns the position of the first child lying inside the layout bounds when {@code findVisibleIndex==true},
     * otherwise the value reported by the layout manager; -1 for other layout managers.
     */
    public static int findFirstVisiblePosition(RecyclerView rv, boolean findVisibleIndex) {
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        // GridLayoutManager is a LinearLayoutManager, so grids take this path, while staggered
        // grids fall through to -1.
        if (lm instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) lm;
            if (findVisibleIndex) {
                // Scans forward in child order and takes the first child that overlaps the visible
                // extent, even partly.
                View child = findFirstVisibleChild(llm, 0, llm.getChildCount());
                return child == null ? -1 : llm.getPosition(child);
            }
            return llm.findFirstVisibleItemPosition();
        }
        return -1;
    }

    // ---------------------------------------------------------------------
    //  Misc helper
    // ---------------------------------------------------------------------

    public static View findFirstVisibleChild(LinearLayoutManager llm, int from, int to) {
        boolean vertical = llm.getOrientation() == 1;
        int boundsEnd = vertical ? llm.getHeight() : llm.getWidth();
        // The direction comes from the bounds: from greater than to scans backward (for example
        // count-1 down to -1). Equal bounds give step -1 but no iterations, so the method returns
        // null.
        int step = to <= from ? -1 : 1;
        for (int i = from; i != to; i += step) {
            View child = llm.getChildAt(i);
            int start = vertical ? child.getTop() : child.getLeft();
            int end = vertical ? child.getBottom() : child.getRight();
            // Any overlap with the range 0 to boundsEnd counts, ignoring padding. With a height of
            // 1000, a child spanning -50..30 counts as visible, but one spanning -80..0 does not.
            if (start < boundsEnd && end > 0) {
                return child;
            }
        }
        return null;
    }

    /** Returns the layout type of the RecyclerView's layout manager, or -1 when it is not known. */

    public static int getLayoutType(RecyclerView rv) {
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        // The grid check must precede the linear check, because GridLayoutManager extends
        // LinearLayoutManager and would otherwise report 0 or 1.
        if (lm instanceof GridLayoutManager) {
            return ((GridLayoutManager) lm).getOrientation() == 0
                ? 2 : 3;
        }
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).getOrientation() == 0
                ? 0 : 1;
        }
        if (lm instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) lm).getOrientation() == 0
                ? 4 : 5;
        }
        return -1;
    }


    /** Returns the orientation of the RecyclerView's layout manager, or -1 when it is not known. */
    public static int getOrientation(RecyclerView rv) {
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        // This also covers GridLayoutManager, which inherits from LinearLayoutManager.
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).getOrientation();
        }
        if (lm instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) lm).getOrientation();
        }
        return -1;
    }

    /**
     * Reads the layout params of the holder's view when it is attached; the values read are not used.
     */
    public static void resetSpanState(RecyclerView.ViewHolder holder) {
        View v = ViewCompat.isAttachedToWindow(holder.itemView) ? holder.itemView : null;
        if (v == null) return;
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            return;
        }
        if (lp instanceof GridLayoutManager.LayoutParams) {
            int spanValue = ((GridLayoutManager.LayoutParams) lp).getSpanSize();
            return;
        }
        boolean isRecyclerParams = lp instanceof RecyclerView.LayoutParams;
    }

    public static void getItemMargins(View view, Rect out) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Copies all four margins, and otherwise zeroes all four, so out never keeps values from
        // an earlier call.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            out.left = mlp.leftMargin;
            out.right = mlp.rightMargin;
            out.top = mlp.topMargin;
            out.bottom = mlp.bottomMargin;
        } else {
            out.left = out.right = out.top = out.bottom = 0;
        }
    }

}
