/*
 * Shows a full-screen error notice with one OK button, which calls onOkClicked on listener and
 * then closes the dialog. createBinding inflates the layout and checks that the OK button, label
 * and description exist. This class sets no text, so those views show what the layout defines.
 * onAttach takes listener from the host context or, failing that, the parent fragment, and leaves
 * it unchanged when neither implements the interface.
 */
package app.dialog2

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.base.BaseDialogFragment
import app.databinding.DialogErrorExportVideoBinding
import com.videotoaudio.videotomp3.R

class ErrorExportVideoDialog : BaseDialogFragment<ViewBinding>() {
    @JvmField var listener: ErrorExportVideoDialogListener? = null

    override fun isFullScreen(): Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as ErrorExportVideoDialogListener
        } catch (e: Exception) {
            try {
                listener = parentFragment as ErrorExportVideoDialogListener
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
    }

    // Inflates the layout and binds its required views; the id of the first missing one is reported.
    override fun createBinding(): ViewBinding {
        val rootView: View = layoutInflater.inflate(R.layout.dialog_error_export_video, null, false)
        // missingId follows each lookup, so if btnOK exists but tvDes does not, the exception
        // names tvDes.
        var missingId = R.id.btnOK
        val btnOK = ViewBindings.findChildViewById<TextView>(rootView, R.id.btnOK)
        if (btnOK != null) {
            missingId = R.id.tvDes
            if (ViewBindings.findChildViewById<TextView>(rootView, R.id.tvDes) != null) {
                missingId = R.id.tvLabel
                if (ViewBindings.findChildViewById<TextView>(rootView, R.id.tvLabel) != null) {
                    // Only the root and btnOK are kept; tvDes and tvLabel are checked for presence
                    // only.
                    return DialogErrorExportVideoBinding(rootView as ConstraintLayout, btnOK)
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupObservers() {
        (binding as DialogErrorExportVideoBinding).btnOK.setOnClickListener {
            listener?.onOkClicked()
            dismiss()
        }
    }

    interface ErrorExportVideoDialogListener {
        fun onOkClicked()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
