/*
 * Adds position translation to ItemDelegate: mapping a position coming from a given adapter, and
 * filling a PositionInfo.
 */
package wrapper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public interface PositionDelegate<VH extends RecyclerView.ViewHolder> extends ItemDelegate<VH> {

    int mapPosition(
            @NonNull AdapterRef ref,
            int position);

    void assignPosition(@NonNull PositionInfo info, int position);
}
