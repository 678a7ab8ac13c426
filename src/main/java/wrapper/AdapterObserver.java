/*
 * Relays a RecyclerView adapter's change notifications to a Callbacks receiver, splitting each
 * range into one call per position. Both the receiver and the observed adapter are held weakly,
 * and a notification is dropped once either reference has been cleared. A move is passed on as a
 * single from/to pair, and a whole-set change as onChanged.
 */
package wrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import app.ui.adapter.ArrangeAudioAdapter;

import ui.draggable.ChainRoot;

/**
 * Observer registered on the wrapped adapter; forwards its notifications to {@link Callbacks}.
 */
public final class AdapterObserver extends RecyclerView.AdapterDataObserver {

    /**
     * Weak, so that this observer, which the watched adapter holds, does not keep the receiver
     * alive.
     */
    @NonNull
    final public WeakReference<Callbacks> callbacksRef;

    @NonNull
    final public WeakReference<RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> adapterRef;

    /**
     * Always null as constructed here.
     */
    @Nullable
    final public Object payload;

    public AdapterObserver(@NonNull ChainRoot callbacks, @NonNull ArrangeAudioAdapter adapter) {
        this.callbacksRef = new WeakReference<>(callbacks);
        this.adapterRef = new WeakReference<>(adapter);
        this.payload = null;
    }

    @Override
    public final void onChanged() {
        Callbacks callbacks = callbacksRef.get();
        RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter = adapterRef.get();
        if (callbacks != null && adapter != null) {
            callbacks.onChanged();
        }
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        Callbacks callbacks = callbacksRef.get();
        RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter = adapterRef.get();
        if (callbacks != null && adapter != null) {
            // One call per position in ascending order: start 3 with count 2 gives 3, then 4.
            // Change notifications that carry a payload arrive here through the base class's
            // default method, without their payload.
            for (int i = 0; i < itemCount; i++) {
                callbacks.onRangeChanged(positionStart + i);
            }
        }
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        Callbacks callbacks = callbacksRef.get();
        RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter = adapterRef.get();
        if (callbacks != null && adapter != null) {
            for (int i = 0; i < itemCount; i++) {
                callbacks.onRangeInserted(positionStart + i);
            }
        }
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        Callbacks callbacks = callbacksRef.get();
        RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter = adapterRef.get();
        if (callbacks != null && adapter != null) {
            // itemCount is not forwarded: only the first positions of the move are passed on.
            callbacks.onRangeMoved(fromPosition, toPosition);
        }
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        Callbacks callbacks = callbacksRef.get();
        RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter = adapterRef.get();
        if (callbacks != null && adapter != null) {
            // Removals are reported from the highest position down, so start 3 with count 2 gives
            // 4, then 3. That way, each reported removal does not shift the positions still to be
            // reported.
            for (int i = itemCount - 1; i >= 0; i--) {
                callbacks.onRangeRemoved(positionStart + i);
            }
        }
    }

    /**
     * Single-position callbacks, implemented by WrapperAdapter.
     */
    public interface Callbacks {
        void onRangeInserted(int positionStart);

        void onRangeMoved(int fromPosition, int toPosition);

        void onRangeChanged(int positionStart);

        void onChanged();

        void onRangeRemoved(int positionStart);
    }
}
