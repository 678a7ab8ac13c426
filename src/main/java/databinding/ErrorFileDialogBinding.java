package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

/** Second name of DialogErrorFileBinding. */
public final class ErrorFileDialogBinding extends DialogErrorFileBinding {
    public ErrorFileDialogBinding(FrameLayout rootView, TextView btnOK) {
        super(rootView, btnOK);
    }
}
