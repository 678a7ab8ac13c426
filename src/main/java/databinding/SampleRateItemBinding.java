/*
 * Holds one sample-rate choice: the rate label and two CardViews, border and item, under a
 * ConstraintLayout root. The constructor stores them as given, and getRoot returns the root.
 */
package databinding;

import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout item_sample_rate.
 */
public final class SampleRateItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CardView cvBorder;
    public final CardView cvItem;
    public final TextView tvSampleRate;

    /**
     * cvBorder and cvItem share a type, so the argument order must match the fields.
     */
    public SampleRateItemBinding(ConstraintLayout root, CardView cvBorder, CardView cvItem, TextView tvSampleRate) {
        this.root = root;
        this.cvBorder = cvBorder;
        this.cvItem = cvItem;
        this.tvSampleRate = tvSampleRate;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
