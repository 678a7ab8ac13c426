package databinding;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout dialog_recode_option.
 */
public final class DialogRecodeOptionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CardView btnEncode;
    public final CardView btnNoEncode;

    public DialogRecodeOptionBinding(ConstraintLayout root, CardView btnEncode, CardView btnNoEncode) {
        this.root = root;
        this.btnEncode = btnEncode;
        this.btnNoEncode = btnNoEncode;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
