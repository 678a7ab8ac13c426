/*
 * Builds the binding for a cancel-export confirmation dialog from dialog_cancel_export. On attach
 * it takes the host context as its Listener. It then hands the cancel and OK buttons to shared
 * click handler classes, each built from an int code and this dialog. setupObservers reads both
 * buttons through getBinding, so the binding must already exist when it runs.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.audioplayer.FormatOrDialogClick;
import app.base.BaseDialogFragment;
import app.dialog2.FileOptionClickListener;
import qc.CancelExportBinding;
import androidx.viewbinding.ViewBindings;

public final class CancelExportDialog extends BaseDialogFragment<CancelExportBinding> {
    public static final int DEFAULT_CODE = 0;
    /**
     * Set in onAttach from the host context. It is not assigned when the host does not implement
     * Listener, because the failed cast is caught.
     */
    public Listener listener;

    @Override
    public final CancelExportBinding createBinding() {
        // Inflated with a null parent and attachToRoot false, so the root is a detached view, and
        // the binding later casts it to ConstraintLayout.
        View view = getLayoutInflater().inflate(com.videotoaudio.videotomp3.R.layout.dialog_cancel_export, null, false);
        // Each required view is looked up in turn; the first missing one is reported by name
        int missingId = com.videotoaudio.videotomp3.R.id.btnCancel;
        TextView btnCancel = (TextView) ViewBindings.findChildViewById(view, com.videotoaudio.videotomp3.R.id.btnCancel);
        if (btnCancel != null) {
            missingId = com.videotoaudio.videotomp3.R.id.btnOk;
            TextView btnOk = (TextView) ViewBindings.findChildViewById(view, com.videotoaudio.videotomp3.R.id.btnOk);
            if (btnOk != null) {
                missingId = com.videotoaudio.videotomp3.R.id.tvDes;
                // tvDes and tvLabel must be present for the binding to build, yet neither is
                // passed to CancelExportBinding.
                if ((TextView) ViewBindings.findChildViewById(view, com.videotoaudio.videotomp3.R.id.tvDes) != null) {
                    missingId = com.videotoaudio.videotomp3.R.id.tvLabel;
                    if ((TextView) ViewBindings.findChildViewById(view, com.videotoaudio.videotomp3.R.id.tvLabel) != null) {
                        missingId = com.videotoaudio.videotomp3.R.id.view1;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, com.videotoaudio.videotomp3.R.id.view1);
                        if (frameLayout != null) {
                            return new CancelExportBinding((ConstraintLayout) view, btnCancel, btnOk, frameLayout);
                        }
                    }
                }
            }
        }
        // Example: if btnCancel is found but btnOk is not, missingId was last set to btnOk, so the
        // message names btnOk's full resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onAttach(Context context) {
        bg.k_2.e(context, "context");
        super.onAttach(context);
        try {
            // A host without Listener throws ClassCastException here. It is caught and printed, so
            // attaching still succeeds.
            listener = (Listener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setupObservers() {
        // Each handler receives this dialog and an int code. What each code does is decided inside
        // those handler classes.
        getBinding().btnCancel.setOnClickListener(new FileOptionClickListener(2, this));
        getBinding().btnOk.setOnClickListener(new FormatOrDialogClick(1, this));
    }

    /**
     * Implemented by the host context. Nothing in this file calls onConfirm.
     */
    public interface Listener {
        void onConfirm();
    }
}
