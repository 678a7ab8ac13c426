/*
 * Shows a two-button notice dialog whose title, message and button captions come from the fragment
 * arguments under the ARG_ keys. createBinding inflates the layout and checks that each required
 * view exists. initViews copies the four strings into the bound text views. setupObservers wires
 * the buttons: the left one only closes the dialog, and the right one calls onConfirm on listener
 * and then closes it. onAttach looks for listener first on the host context, then on the parent
 * fragment.
 */
package app.dialog2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.base.BaseDialogFragment
import app.databinding.DialogCommonNoticeBinding
import com.videotoaudio.videotomp3.R

class CommonNoticeDialog : BaseDialogFragment<ViewBinding>() {
    private var label: String = ""
    private var description: String = ""
    private var rightButtonLabel: String = ""
    private var leftButtonLabel: String = ""
    /**
     * Public so a caller can set it directly, but onAttach overwrites it when the host context or
     * the parent fragment implements the interface.
     */
    @JvmField var listener: CommonNoticeDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A failed cast throws ClassCastException, which moves the search on to the parent
            // fragment.
            listener = context as CommonNoticeDialogListener
        } catch (e: Exception) {
            try {
                // With no parent fragment, casting null also throws and is caught below, so
                // listener keeps its earlier value.
                listener = parentFragment as CommonNoticeDialogListener
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
    }

    // Inflates the layout and binds its required views; the id of the first missing one is reported.
    override fun createBinding(): ViewBinding {
        val rootView: View = layoutInflater.inflate(R.layout.dialog_common_notice, null, false)
        // missingId is set to each view's id just before that view is looked up, so on failure it
        // names the first absent view: with btnCenter present and btnLeft absent, the exception
        // reports btnLeft.
        var missingId = R.id.btnCenter
        // btnCenter, layoutOneOption, layoutTwoOption and lineCenter must exist but are not passed
        // to the binding.
        if (ViewBindings.findChildViewById<TextView>(rootView, R.id.btnCenter) != null) {
            missingId = R.id.btnLeft
            val btnLeft = ViewBindings.findChildViewById<TextView>(rootView, R.id.btnLeft)
            if (btnLeft != null) {
                missingId = R.id.btnRight
                val btnRight = ViewBindings.findChildViewById<TextView>(rootView, R.id.btnRight)
                if (btnRight != null) {
                    missingId = R.id.layoutOneOption
                    if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.layoutOneOption) != null) {
                        missingId = R.id.layoutTwoOption
                        if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.layoutTwoOption) != null) {
                            missingId = R.id.lineCenter
                            if (ViewBindings.findChildViewById<Guideline>(rootView, R.id.lineCenter) != null) {
                                missingId = R.id.tvDes
                                val tvDes = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvDes)
                                if (tvDes != null) {
                                    missingId = R.id.tvLabel
                                    val tvLabel = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvLabel)
                                    if (tvLabel != null) {
                                        missingId = R.id.view
                                        val layout = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.view)
                                        if (layout != null) {
                                            // The root is cast to ConstraintLayout, so the
                                            // layout's top-level element must be one, or this
                                            // throws ClassCastException.
                                            return DialogCommonNoticeBinding(
                                                rootView as ConstraintLayout,
                                                btnLeft,
                                                btnRight,
                                                tvDes,
                                                tvLabel,
                                                layout
                                            )
                                        }
                                    }
                                }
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
        // A missing arguments bundle or key gives an empty string, so the matching view is blanked
        // rather than keeping its layout text.
        label = arguments?.getString(ARG_DIALOG_LABEL) ?: ""
        description = arguments?.getString(ARG_DIALOG_DES) ?: ""
        rightButtonLabel = arguments?.getString(ARG_DIALOG_LABEL_BUTTON_RIGHT) ?: ""
        leftButtonLabel = arguments?.getString(ARG_DIALOG_LABEL_BUTTON_LEFT) ?: ""
        (binding as DialogCommonNoticeBinding).tvLabel.text = label
        (binding as DialogCommonNoticeBinding).tvDes.text = description
        (binding as DialogCommonNoticeBinding).btnRight.text = rightButtonLabel
        (binding as DialogCommonNoticeBinding).btnLeft.text = leftButtonLabel
    }

    override fun setupObservers() {
        (binding as DialogCommonNoticeBinding).btnLeft.setOnClickListener {
            // The left button closes the dialog without notifying listener.
            dismiss()
        }
        (binding as DialogCommonNoticeBinding).btnRight.setOnClickListener {
            // onConfirm runs before dismiss; with no listener the button only closes the dialog.
            listener?.onConfirm()
            dismiss()
        }
    }

    interface CommonNoticeDialogListener {
        fun onConfirm()
    }

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Keys read in initViews; callers must put the four strings into the fragment's arguments
         * under these names.
         */
        const val ARG_DIALOG_LABEL = "arg_dialog_label"
        const val ARG_DIALOG_DES = "arg_dialog_des"
        const val ARG_DIALOG_LABEL_BUTTON_RIGHT = "arg_dialog_label_button_right"
        const val ARG_DIALOG_LABEL_BUTTON_LEFT = "arg_dialog_label_button_left"
    }
}
