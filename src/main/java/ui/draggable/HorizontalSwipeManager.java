/*
 * Reorder helper that returns 0 for slot 0 and 2 for slot 1, and throws IllegalArgumentException
 * for any other slot.
 */
package ui.draggable;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalSwipeManager extends ItemReorderHelper {

    public HorizontalSwipeManager(RecyclerView rv) {
        super(rv);
    }

    @Override
    public final int getSwipeDirections(int pos) {
        switch (pos) {
            case 0:
                return 0;
            case 1:
                return 2;
            default:
                throw new IllegalArgumentException();
        }
    }
}
