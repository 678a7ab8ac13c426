/*
 * Shows a one-button error dialog whose OK press goes through DialogConfirmListener. When a host
 * implements ErrorDialogListener, the press goes to onOkClicked; otherwise the dialog closes
 * itself. onAttach looks for that host first in the attaching context and then in the parent
 * fragment.
 */
package app.premium;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.videotoaudio.videotomp3.R;

import app.base.BaseDialogFragment;
import databinding.DialogErrorFileBinding;
import databinding.ErrorFileDialogBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorFileDialog extends BaseDialogFragment<ErrorFileDialogBinding> {

    public static final int REQUEST_NONE;

    static {
        REQUEST_NONE = 0;
    }

    /**
     * Null when neither the context nor the parent fragment implements ErrorDialogListener.
     */
    public ErrorDialogListener listener;

    public interface ErrorDialogListener {
        void onOkClicked();
    }

    @Override
    public final ErrorFileDialogBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_error_file, null, false);
        // btnOK is the only view the binding needs. If it is absent, the exception below names its
        // resource.
        TextView btnOK = (TextView) ViewBindings.findChildViewById(view, R.id.btnOK);
        if (btnOK == null) {
            String resourceName = view.getResources().getResourceName(R.id.btnOK);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new DialogErrorFileBinding((FrameLayout) view, btnOK);
    }

    @Override
    public final void setupObservers() {
        // Kind 0 selects the error-dialog branch of DialogConfirmListener.
        getBinding().btnOK.setOnClickListener(new DialogConfirmListener(this, 0));
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        try {
            // The context wins over the parent fragment when both implement the interface.
            if (context instanceof ErrorDialogListener) {
                this.listener = (ErrorDialogListener) context;
            } else {
                Fragment parentFragment = getParentFragment();
                if (!(parentFragment instanceof ErrorDialogListener)) {
                    return;
                }
                this.listener = (ErrorDialogListener) parentFragment;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final class ErrorFileFactory {
        /**
         * Returns a new dialog with no arguments; its listener is found later, on attach.
         */
        public static ErrorFileDialog create() {
            return new ErrorFileDialog();
        }
    }
}
