/*
 * Holds one bitrate choice: a bitrate label and three CardViews, named border, item and vip, under
 * a ConstraintLayout root. The constructor stores them unchecked, and getRoot returns the root.
 */
package databinding;

import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout item_bitrate.
 */
public final class ItemBitrateBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CardView cvBorder;
    public final CardView cvItem;
    public final CardView cvVip;
    public final TextView tvBitrate;

    /**
     * The three CardView arguments share a type, so their order must match the fields.
     */
    public ItemBitrateBinding(ConstraintLayout root, CardView cvBorder, CardView cvItem, CardView cvVip, TextView tvBitrate) {
        this.root = root;
        this.cvBorder = cvBorder;
        this.cvItem = cvItem;
        this.cvVip = cvVip;
        this.tvBitrate = tvBitrate;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
