/*
 * Shows a notice dialog whose single OK button dismisses it, and on dismissal can tell the host
 * through EffectNoticesListener. initViews reads a boolean argument into openEffectDialog,
 * defaulting to false. onDismiss calls onEffectDialogDismissed only when that flag is true. The
 * listener is looked up in onAttach, first from the activity and then from the parent fragment.
 */
package app.premium

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.base.BaseDialogFragment
import app.databinding.DialogEffectNoticesBinding
import com.videotoaudio.videotomp3.R

class EffectNoticesDialog : BaseDialogFragment<ViewBinding>() {
    interface EffectNoticesListener {
        fun onEffectDialogDismissed()
    }
    /**
     * Stays null when neither host implements the interface, and the safe call in onDismiss then
     * does nothing.
     */
    private var listener: EffectNoticesListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            listener = context as EffectNoticesListener
        } catch (e: Exception) {
            try {
                listener = parentFragment as EffectNoticesListener
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Decides whether onDismiss notifies the listener. It stays false unless the arguments carry
     * true under ARG_OPEN_EFFECT_DIALOG.
     */
    private var openEffectDialog: Boolean = false
    override fun createBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.dialog_effect_notices, null, false)


        val btnOk = root.findViewById<TextView?>(R.id.btn_ok)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btn_ok))
        return DialogEffectNoticesBinding(
            root as ConstraintLayout,
            btnOk
        )
    }

    override fun initViews(savedInstanceState: Bundle?) {
        openEffectDialog = arguments?.getBoolean(ARG_OPEN_EFFECT_DIALOG,false)?:false
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (openEffectDialog){
            listener?.onEffectDialogDismissed()
        }
    }

    override fun setupObservers() {

        with(binding as DialogEffectNoticesBinding) {

            btnOk.setOnClickListener {
                dismiss()
            }
        }
    }

    companion object {
        private const val ARG_OPEN_EFFECT_DIALOG = "arg_open_effect_dialog"
        const val ZERO = 0

    }
}
