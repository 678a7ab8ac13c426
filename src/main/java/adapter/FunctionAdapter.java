/*
 * Gives each grid cell one FunctionItem. createBinding inflates item_function into an
 * ItemFunctionBinding without attaching it to the parent. bindItem then sets the item's icon and
 * name resources and wires the cell's root view to report that item.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import base.BaseAdapter;

import com.videotoaudio.videotomp3.R;

import databinding.ItemFunctionBinding;

import function.FunctionItem;

import kotlin.jvm.functions.Function1;

/**
 * The home screen's function grid: icon and name of each function; a tap hands the function to
 * onItemClickListener.
 */
public final class FunctionAdapter extends BaseAdapter<FunctionItem, ItemFunctionBinding> {
    /**
     * Null until a caller sets it, and taps are ignored while it is null. It is read when the tap
     * happens, so setting it after cells are bound still takes effect.
     */
    public Function1 onItemClickListener;

    public FunctionAdapter() {
        super(R.layout.item_function);
    }

    @Override
    public ViewBinding createBinding(RecyclerView parent) {
        return ItemFunctionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void bindItem(ItemFunctionBinding binding, FunctionItem item, int position, Context context) {
        binding.imgIcon.setImageResource(item.iconRes);
        binding.tvName.setText(item.nameRes);
        // A new listener is set on every bind, so a recycled cell reports the item it shows now,
        // not the one it showed before.
        binding.getRoot().setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.invoke(item);
            }
        });
    }
}
