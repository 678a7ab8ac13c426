/*
 * Shows a two-button confirmation dialog whose message is passed in through the fragment
 * arguments. ExitWhenProcessingDialogFactory.newInstance stores the message under ARG_CONTENT, and
 * initViews reads it back into tvDes. setupObservers makes Cancel close the dialog and makes OK
 * call onExitConfirmed on listener before closing. onAttach resolves listener from the host
 * context or, failing that, the parent fragment.
 */
package app.dialog2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.base.BaseDialogFragment
import app.databinding.DialogExitWhenProcessingBinding
import com.videotoaudio.videotomp3.R

class ExitWhenProcessingDialog : BaseDialogFragment<ViewBinding>() {
    @JvmField var listener: ExitWhenProcessingDialogListener? = null
    private var content: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If neither the context nor the parent fragment (null included) implements the
            // interface, the caught exception is printed and listener keeps its prior value.
            listener = context as ExitWhenProcessingDialogListener
        } catch (e: Exception) {
            try {
                listener = parentFragment as ExitWhenProcessingDialogListener
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
    }

    // Inflates the layout and binds its required views; the id of the first missing one is reported.
    override fun createBinding(): ViewBinding {
        val rootView: View = layoutInflater.inflate(R.layout.dialog_exit_when_processing, null, false)
        // Each lookup first sets missingId to its id, so with btnCancel and btnOK present but
        // layoutView absent, the error names layoutView.
        var missingId = R.id.btnCancel
        val btnCancel = ViewBindings.findChildViewById<TextView>(rootView, R.id.btnCancel)
        if (btnCancel != null) {
            missingId = R.id.btnOK
            val btnOK = ViewBindings.findChildViewById<TextView>(rootView, R.id.btnOK)
            if (btnOK != null) {
                missingId = R.id.layoutView
                val layoutView = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.layoutView)
                if (layoutView != null) {
                    missingId = R.id.lineCenter
                    if (ViewBindings.findChildViewById<Guideline>(rootView, R.id.lineCenter) != null) {
                        missingId = R.id.tvDes
                        val tvDes = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvDes)
                        if (tvDes != null) {
                            missingId = R.id.tvHeader
                            if (ViewBindings.findChildViewById<TextView>(rootView, R.id.tvHeader) != null) {
                                // Arguments follow the binding constructor's parameter order,
                                // which here puts layoutView first and the root last; lineCenter
                                // and tvHeader are only checked, not passed.
                                return DialogExitWhenProcessingBinding(
                                    layoutView,
                                    btnCancel,
                                    btnOK,
                                    tvDes,
                                    rootView as ConstraintLayout
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // getString's default covers a missing key and the elvis covers absent arguments, so
        // content is never null.
        content = arguments?.getString(ARG_CONTENT, "") ?: ""
        (binding as DialogExitWhenProcessingBinding).tvDes.text = content
    }

    override fun setupObservers() {
        (binding as DialogExitWhenProcessingBinding).btnCancel.setOnClickListener {
            dismiss()
        }
        (binding as DialogExitWhenProcessingBinding).btnOK.setOnClickListener {
            // The listener runs before dismiss, while Cancel closes the dialog without calling it.
            listener?.onExitConfirmed()
            dismiss()
        }
    }


    interface ExitWhenProcessingDialogListener {
        fun onExitConfirmed()
    }

    object ExitWhenProcessingDialogFactory {
        /**
         * Putting content in the arguments bundle rather than a field lets initViews find it again
         * when the system recreates the fragment.
         */
        fun newInstance(content: String): ExitWhenProcessingDialog {
            val dialog = ExitWhenProcessingDialog()
            dialog.arguments = bundleOf(
                ARG_CONTENT to content,
            )
            return dialog
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val ARG_CONTENT = "arg_content"
    }
}
