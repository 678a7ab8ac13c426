package click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ui.adapters.AlbumAdapter;

/**
 * Row click of ui.adapters.AlbumAdapter: selects the tapped folder in its spinner. kind 1 is the
 * only one in the tree.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final int kind;
    public final AlbumAdapter adapter;

    public ClickDispatcher(RecyclerView.ViewHolder holder, int kind, AlbumAdapter adapter) {
        this.holder = holder;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getAdapterPosition();
        // A holder that is no longer bound has no position; the click is dropped.
        if (position != RecyclerView.NO_POSITION) {
            adapter.notifyItemSelected(position);
        }
    }
}
