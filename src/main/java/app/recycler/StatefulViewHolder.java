package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ui.draggable.DepthAware;
import ui.draggable.DepthState;

/**
 * A view holder that keeps an int level in a {@link DepthState} and exposes it through {@link DepthAware}.
 */
public abstract class StatefulViewHolder extends RecyclerView.ViewHolder implements DepthAware {

    /**
     * Each holder owns its own DepthState, so getLevel and setLevel touch only this holder's
     * level.
     */
    public final DepthState state = new DepthState();

    public StatefulViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final int getLevel() { return state.level; }

    @Override
    public final void setLevel(int level) { state.level = level; }
}
