package ui.draggable;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.adapter.ArrangeAudioAdapter;
import wrapper.WrapperAdapter;

/**
 * The adapter set on the list: it shows the wrapped adapter's rows and lets DragSwipeHelper move
 * them. Changes of the wrapped adapter reach the list through WrapperAdapter's observer.
 */
public final class ChainRoot<VH extends RecyclerView.ViewHolder> extends WrapperAdapter<VH> {
    public final DragSwipeHelper dragSwipeHelper;

    public ChainRoot(DragSwipeHelper dragSwipeHelper, ArrangeAudioAdapter adapter) {
        super(adapter);
        this.dragSwipeHelper = dragSwipeHelper;
    }

    public boolean isDragging() {
        return dragSwipeHelper != null && dragSwipeHelper.isDragging();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        wrapped.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onItemRecycled(VH holder, int position) {
        wrapped.onViewRecycled(holder);
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return wrapped.getItemId(position);
    }
}
