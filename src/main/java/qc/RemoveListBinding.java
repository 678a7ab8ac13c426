/*
 * Holds the views of the remove-list dialog layout so callers reach them as fields instead of
 * looking them up by id, and getRoot hands the ConstraintLayout to whoever shows the dialog.
 */
package qc;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout dialog_remove_list_convert.
 */
public final class RemoveListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnCancel;
    public final TextView btnOk;
    public final CheckBox checkBox;
    public final FrameLayout view1;

    public RemoveListBinding(ConstraintLayout root, TextView btnCancel, TextView btnOk, CheckBox checkbox, FrameLayout view1) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        // The constructor's checkbox parameter is stored in checkBox, and all fields are final.
        this.checkBox = checkbox;
        this.view1 = view1;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
