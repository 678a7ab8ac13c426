/*
 * Pairs an adapter with an optional tag so that position mapping can compare adapters by identity.
 * This constructor always leaves the tag null.
 */
package wrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stores a reference to an adapter wrapped in WrapperAdapter.
 */
public final class AdapterRef {
    @NonNull
    public final RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter;

    @Nullable
    public final Object tag;

    public AdapterRef(@NonNull RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        this.adapter = adapter;
        tag = null;
    }
}
