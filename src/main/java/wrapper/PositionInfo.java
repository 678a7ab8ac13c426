/*
 * Mutable pair of adapter and position; position starts as RecyclerView.NO_POSITION.
 */
package wrapper;

import androidx.recyclerview.widget.RecyclerView;

public final class PositionInfo {
    public RecyclerView.Adapter adapter;
    public int position = RecyclerView.NO_POSITION;
}
