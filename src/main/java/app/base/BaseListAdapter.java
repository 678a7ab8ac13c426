/*
 * RecyclerView adapter that keeps its own list of items and binds each row through a view binding
 * held in a BindingViewHolder. Subclasses create the binding and fill it in bindItem. submitList
 * replaces the whole list and triggers a full refresh.
 */
package app.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import androidx.viewbinding.ViewBinding;

abstract public class BaseListAdapter<T, V extends ViewBinding> extends RecyclerView.Adapter {
    public final DefaultItemAction bindAction;
    /**
     * The constructor sets this to false, so onBindViewHolder attaches no ItemClickListener.
     */
    public final boolean clickable;

    public abstract ViewBinding createBinding(RecyclerView parent);

    public final List<T> items;

    public abstract void bindItem(V binding, T item, int position, Context context);


    public BaseListAdapter(int layoutRes) {
        this.items = new ArrayList<>();
        this.clickable = false;
        new ArrayList<>();
        this.bindAction = DefaultItemAction.INSTANCE;
    }


    @Override
    public final int getItemCount() {
        return this.items.size();
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is cast to RecyclerView, so the adapter must be attached to one.
        return new BindingViewHolder(this.createBinding((RecyclerView) parent));
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder holder2 = (BindingViewHolder) holder;
        T item = this.items.get(position);
        ViewBinding binding = holder2.binding;

        // The context comes from the row's root view, so bindItem needs no outside reference.
        this.bindItem((V) binding, item, position, binding.getRoot().getContext());

        if (this.clickable) {
            binding.getRoot().setOnClickListener(new ItemClickListener(this, position, holder2));
        }
    }

    public final void submitList(List<? extends T> dataList) {
        // The input is copied before clear, so passing the adapter's own items list still works;
        // without the copy, clear would empty it and addAll would add nothing.
        ArrayList tmpList = new ArrayList(dataList);
        new ArrayList<>(this.items);
        items.clear();
        this.items.addAll(tmpList);
        // Every row is rebound, with no per-item diff.
        notifyDataSetChanged();
    }
}
