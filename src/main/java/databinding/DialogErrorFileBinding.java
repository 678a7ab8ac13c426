package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of dialog_error_file (ErrorFileDialog looks the views up). */
public class DialogErrorFileBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView btnOK;

    public DialogErrorFileBinding(FrameLayout rootView, TextView btnOK) {
        this.rootView = rootView;
        this.btnOK = btnOK;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
