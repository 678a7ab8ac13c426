package app.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its own list of items; bindItem gets the context taken from the binding's root.
 */
abstract public class BaseListAdapter<T, V extends j2.a_2> extends RecyclerView.e_2 {
    public final DefaultItemAction bindAction;
    public final boolean clickable;

    public abstract j2.a_2 createBinding(RecyclerView parent);

    public final List<T> items;

    public abstract void bindItem(V binding, T item, int position, Context context);


    public BaseListAdapter(int layoutRes) {
        this.items = new ArrayList<>();
        this.clickable = false;
        new ArrayList<>();
        this.bindAction = DefaultItemAction.INSTANCE;
    }


    @Override
    public final int s() {
        return this.items.size();
    }


    @Override
    public final RecyclerView.c0_2 E(RecyclerView parent, int viewType) {
        // Each holder gets a fresh binding from createBinding.
        return new BindingViewHolder(this.createBinding(parent));
    }


    @Override
    public final void C(RecyclerView.c0_2 holder, int position) {
        BindingViewHolder holder2 = (BindingViewHolder) holder;
        T item = this.items.get(position);
        j2.a_2 binding = holder2.binding;

        this.bindItem((V) binding, item, position, binding.getRoot().getContext());

        if (this.clickable) {
            binding.getRoot().setOnClickListener(new ItemClickListener(this, position, holder2));
        }
    }

    public final void submitList(List<? extends T> dataList) {
        // Copy before clearing: if dataList is items itself, clear would otherwise empty the
        // source. A null dataList throws.
        ArrayList tmpList = new ArrayList(dataList);
        new ArrayList<>(this.items);
        items.clear();
        this.items.addAll(tmpList);
        y();
    }
}
