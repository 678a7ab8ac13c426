/*
 * Holder lifecycle hooks that also carry the adapter position. onItemFailedToRecycle returns true
 * to have the holder recycled anyway.
 */
package wrapper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public interface ItemDelegate<VH extends RecyclerView.ViewHolder> {

    void onItemAttached(@NonNull VH holder, int position);

    void onItemDetached(@NonNull VH holder, int position);

    void onItemRecycled(@NonNull VH holder, int position);

    boolean onItemFailedToRecycle(@NonNull VH holder, int position);
}
