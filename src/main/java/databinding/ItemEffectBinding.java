package databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_effect (one EffectAdapter row).
 */
public final class ItemEffectBinding implements ViewBinding {
    public final TextView tvEffectName;
    public final AppCompatImageView ivVip;
    public final ConstraintLayout root;

    public ItemEffectBinding(TextView tvEffectName, AppCompatImageView ivVip, ConstraintLayout root) {
        this.tvEffectName = tvEffectName;
        this.ivVip = ivVip;
        this.root = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
