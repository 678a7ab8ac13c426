/*
 * Holds the root layout and the single OK button of the export error dialog; the constructor
 * stores both as given.
 */
package app.databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout dialog_error_export_video.
 */
public final class DialogErrorExportVideoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnOK;

    public DialogErrorExportVideoBinding(ConstraintLayout root, TextView btnOK) {
        this.root = root;
        this.btnOK = btnOK;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
