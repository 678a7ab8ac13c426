package app.base;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the binding; its root is what the superclass constructor receives.
 */
public final class BindingViewHolder<T,V extends j2.a_2> extends RecyclerView.c0_2 {
    public final V binding;

    public BindingViewHolder(V binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
