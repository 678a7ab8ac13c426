/*
 * Presents one wrapped adapter to a RecyclerView one-to-one: item count and positions pass through
 * unchanged, and holder lifecycle and attach events are forwarded to it. The wrapped adapter's own
 * change notifications come back through an AdapterObserver as single-position callbacks. Those
 * are re-issued on this adapter, except during a drag, when the drag is cancelled instead. The
 * concrete object must be a ChainRoot, because the constructor and the notification methods cast
 * this to it. Binding and recycling are left to subclasses.
 */
package wrapper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import app.ui.adapter.ArrangeAudioAdapter;

import ui.draggable.ChainRoot;
import ui.draggable.DragSwipeHelper;

/**
 * This adapter provides a simple capability to wrap another adapter.
 */
public abstract class WrapperAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH>
        implements PositionDelegate<VH>, AdapterObserver.Callbacks {

    /**
     * A shared immutable empty list that onBindViewHolder passes as payloads. Callers must not modify it.
     */
    public final static List<Object> emptyPayloads = Collections.<Object>emptyList();

    @NonNull
    final public RecyclerView.Adapter<VH> wrapped;

    public WrapperAdapter(ArrangeAudioAdapter adapter) {
        // The double cast only changes the generic type; the same object is stored.
        wrapped = (RecyclerView.Adapter<VH>) (RecyclerView.Adapter) adapter;
        // The wrapped adapter keeps this observer, while the observer holds this adapter only
        // weakly.
        adapter.registerAdapterDataObserver(new AdapterObserver((ChainRoot) this, adapter));
        // Set here, before any observer can register on this adapter, because RecyclerView rejects
        // changes to stable IDs once observers exist. The value mirrors the wrapped adapter's
        // setting.
        setHasStableIds(adapter.hasStableIds());
    }

    /**
     * The four holder hooks route to the ItemDelegate-style methods, passing the holder's
     * adapter position as the position.
     */
    @Override
    public final boolean onFailedToRecycleView(VH holder) {
        // getAdapterPosition can return RecyclerView.NO_POSITION when the holder's position is
        // unknown, so delegates must accept -1.
        return onItemFailedToRecycle(holder, holder.getAdapterPosition());
    }

    @Override
    public final void onViewDetachedFromWindow(VH holder) {
        onItemDetached(holder, holder.getAdapterPosition());
    }

    @Override
    public final void onViewAttachedToWindow(VH holder) {
        onItemAttached(holder, holder.getAdapterPosition());
    }

    @Override
    public final void onViewRecycled(VH holder) {
        onItemRecycled(holder, holder.getAdapterPosition());
    }

    @Override
    public final void onItemAttached(VH holder, int position) {
        if (hasWrapped()) {
            RecyclerView.Adapter<VH> a = wrapped;
            // A wrapped adapter that implements ItemDelegate also gets the position. Any other
            // adapter gets only the holder, through onViewAttachedToWindow.
            if (a instanceof ItemDelegate) {
                ((ItemDelegate) a).onItemAttached(holder, position);
            } else {
                a.onViewAttachedToWindow(holder);
            }
        }
    }

    @Override
    public final void onRangeMoved(int fromPosition, int toPosition) {
        ChainRoot chainRoot = (ChainRoot) this;
        // While a drag is in progress the drag is cancelled instead of forwarding the change.
        if (chainRoot.isDragging()) {
            DragSwipeHelper helper = chainRoot.dragSwipeHelper;
            if (helper != null) {
                // cancelDrag is passed false, and the move is not re-issued afterwards. If no
                // helper is set, nothing happens.
                helper.cancelDrag(false);
            }
        } else {
            // The call goes through the ChainRoot view of this object, which is the same adapter
            // the RecyclerView observes.
            chainRoot.notifyItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public final void onRangeChanged(int positionStart) {
        ChainRoot chainRoot = (ChainRoot) this;
        if (chainRoot.isDragging()) {
            DragSwipeHelper helper = chainRoot.dragSwipeHelper;
            if (helper != null) {
                helper.cancelDrag(false);
            }
        } else {
            chainRoot.notifyItemChanged(positionStart);
        }
    }

    @Override
    public final void onItemDetached(VH holder, int position) {
        if (hasWrapped()) {
            RecyclerView.Adapter<VH> a = wrapped;
            if (a instanceof ItemDelegate) {
                ((ItemDelegate) a).onItemDetached(holder, position);
            } else {
                // An adapter that does not implement ItemDelegate gets the plain RecyclerView
                // callback, without the position.
                a.onViewDetachedFromWindow(holder);
            }
        }
    }

    @Override
    public final boolean onItemFailedToRecycle(VH holder, int position) {
        if (hasWrapped()) {
            final RecyclerView.Adapter<VH> a = wrapped;
            if (a instanceof ItemDelegate) {
                // true is returned only when the wrapped adapter asks for the holder to be
                // recycled anyway; every other case ends in false.
                if (((ItemDelegate) a).onItemFailedToRecycle(holder, position)) {
                    return true;
                }
            } else {
                if (a.onFailedToRecycleView(holder)) {
                    return true;
                }
            }
        }
        return false;
    }

    // adapter notification
    //---------------------

    @Override
    public final void onChanged() {
        ChainRoot chainRoot = (ChainRoot) this;
        if (chainRoot.isDragging()) {
            DragSwipeHelper helper = chainRoot.dragSwipeHelper;
            if (helper != null) {
                helper.cancelDrag(false);
            }
        } else {
            chainRoot.notifyDataSetChanged();
        }
    }

    @Override
    public final void onRangeInserted(int positionStart) {
        // Insertions are re-issued directly, without the drag check that the other notifications
        // make.
        notifyItemInserted(positionStart);
    }

    @Override
    public final void onRangeRemoved(int positionStart) {
        ChainRoot chainRoot = (ChainRoot) this;
        if (chainRoot.isDragging()) {
            DragSwipeHelper helper = chainRoot.dragSwipeHelper;
            if (helper != null) {
                helper.cancelDrag(false);
            }
        } else {
            chainRoot.notifyItemRemoved(positionStart);
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (hasWrapped()) {
            // Lets the wrapped adapter see the same RecyclerView it would see if it were set
            // directly.
            wrapped.onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        // All binding goes through the payload overload with the shared empty list, so subclasses
        // have a single bind path.
        onBindViewHolder(holder, position, WrapperAdapter.emptyPayloads);
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        // Implemented by subclasses.
        throw null;
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (hasWrapped()) {
            wrapped.onDetachedFromRecyclerView(recyclerView);
        }
    }

    @Override
    public void onItemRecycled(VH holder, int position) {
        // Implemented by subclasses.
        throw null;
    }

    /**
     * Returns zero when nothing is wrapped. Otherwise it returns the wrapped adapter's getItemCount()
     * unchanged.
     */
    @Override
    public final int getItemCount() {
        if (hasWrapped()) {
            return wrapped.getItemCount();
        }
        return 0;
    }

    public final boolean hasWrapped() {
        return wrapped != null;
    }

    // position delegate
    //------------------

    @Override
    public final int mapPosition(
            @NonNull final AdapterRef ref,
            final int position) {
        // Adapters are compared by identity: only the exact wrapped instance maps through, and any
        // other adapter gives RecyclerView.NO_POSITION (-1). Example: position 5 from the wrapped
        // adapter returns 5.
        if (ref.adapter == wrapped) {
            return position;
        }
        return RecyclerView.NO_POSITION;
    }

    @Override
    public final void assignPosition(PositionInfo info, final int position) {
        // The position is stored unchanged, since this wrapper neither adds nor removes items.
        info.adapter = wrapped;
        info.position = position;
    }
}
