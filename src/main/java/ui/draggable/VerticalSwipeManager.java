/*
 * Reorder helper that returns 1 for slot 0 and 3 for slot 1, and throws IllegalArgumentException
 * for any other slot.
 */
package ui.draggable;

import androidx.recyclerview.widget.RecyclerView;

public final class VerticalSwipeManager extends ItemReorderHelper {

    public VerticalSwipeManager(RecyclerView rv) {
        super(rv);
    }

    @Override
    public final int getSwipeDirections(int pos) {
        switch (pos) {
            case 0:
                return 1;
            case 1:
                return 3;
            default:
                throw new IllegalArgumentException();
        }
    }
}
