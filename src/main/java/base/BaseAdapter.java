package base;

import androidx.viewbinding.ViewBinding;

import app.base.BaseListAdapter;

import java.util.List;

/**
 * List adapter whose data is set with setData; second name of BaseListAdapter.
 */
public abstract class BaseAdapter<T, V extends ViewBinding> extends BaseListAdapter<T, V> {
    public BaseAdapter(int layoutRes) {
        super(layoutRes);
    }

    public final void setData(List<? extends T> data) {
        submitList(data);
    }
}
