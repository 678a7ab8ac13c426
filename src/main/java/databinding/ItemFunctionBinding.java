/*
 * Builds and holds one grid cell. inflate creates the item layout under the given parent, finds
 * its icon and name views and wraps them, and getRoot returns the cell's LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.videotoaudio.videotomp3.R;

/**
 * Binding of item_function (one cell of the home screen's function grid).
 */
public final class ItemFunctionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView imgIcon;
    public final TextView tvName;

    public ItemFunctionBinding(LinearLayout rootView, ImageView imgIcon, TextView tvName) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.tvName = tvName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToParent false, inflate returns the new item, which is cast to LinearLayout; with
     * true, LayoutInflater returns parent instead, so the cast and both lookups apply to parent.
     * An absent id leaves its field null.
     */
    public static ItemFunctionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_function, parent, attachToParent);
        return new ItemFunctionBinding((LinearLayout) view,
                (ImageView) view.findViewById(R.id.imgIcon), (TextView) view.findViewById(R.id.tvName));
    }
}
