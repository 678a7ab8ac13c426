package ui.draggable;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose rows can be dragged into a new order by DragSwipeHelper.
 */
public interface ChainTarget<VH extends RecyclerView.ViewHolder> {
    /** Whether (x, y), relative to the row, is on the row's drag handle. */
    boolean containsPoint(VH holder, int x, int y);

    void onItemSelected();

    void onItemMove(int fromPosition, int toPosition);

    void onItemClear();
}
