package databinding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_selected_audio, one chosen audio of the merge selection.
 */
public final class ItemSelectedAudioBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CardView btnDelete;
    public final TextView tvItem;

    public ItemSelectedAudioBinding(ConstraintLayout root, CardView btnDelete, TextView tvItem) {
        this.root = root;
        this.btnDelete = btnDelete;
        this.tvItem = tvItem;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
