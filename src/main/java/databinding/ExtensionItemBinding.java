/*
 * Holds one extension-choice cell: three CardViews, an image and the extension label, under the
 * ConstraintLayout root that getRoot returns. Every field is final and set once by the
 * constructor, with no lookup or check.
 */
package databinding;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout item_extension.
 */
public final class ExtensionItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CardView cvItem;
    public final CardView cvSelected;
    public final CardView cvSpecial;
    public final AppCompatImageView imgSpecial;
    public final TextView tvExtension;

    /**
     * cvItem, cvSelected and cvSpecial are all CardViews, so passing them in the wrong order still
     * compiles; keep the order matching the fields.
     */
    public ExtensionItemBinding(ConstraintLayout root, CardView cvItem, CardView cvSelected, CardView cvSpecial, AppCompatImageView imgSpecial, TextView tvExtension) {
        this.root = root;
        this.cvItem = cvItem;
        this.cvSelected = cvSelected;
        this.cvSpecial = cvSpecial;
        this.imgSpecial = imgSpecial;
        this.tvExtension = tvExtension;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
