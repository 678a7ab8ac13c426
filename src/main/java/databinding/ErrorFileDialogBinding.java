/*
 * Holds the error dialog's root FrameLayout and its single OK button; the constructor stores both
 * unchecked, and getRoot returns the frame as FrameLayout rather than View, so callers need no
 * cast.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of dialog_error_file (also named DialogErrorFileBinding).
 */
public class ErrorFileDialogBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView btnOK;

    public ErrorFileDialogBinding(FrameLayout rootView, TextView btnOK) {
        this.rootView = rootView;
        this.btnOK = btnOK;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
