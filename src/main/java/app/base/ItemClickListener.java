/*
 * Click handler for a single adapter row: it looks up the item at the position captured when the
 * row was bound and passes the item, the row binding and that position to the adapter's
 * bindAction.
 */
package app.base;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final BaseListAdapter adapter;
    public final int position;
    public final BindingViewHolder holder;

    public ItemClickListener(BaseListAdapter adapter, int position, BindingViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        adapter.bindAction.invoke(adapter.items.get(position), holder.binding, position);
    }
}
