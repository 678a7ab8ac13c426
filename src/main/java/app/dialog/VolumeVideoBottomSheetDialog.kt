/*
 * Shows a bottom sheet with a seekbar for choosing a volume and reports the choice to whichever
 * host implements VolumeListener. newInstance stores the starting volume as a fraction in the
 * arguments. initData multiplies it by 100 onto the seekbar, whose max is 100, and registers the
 * sheet as the seekbar's listener. Each seekbar change updates the volume field and is forwarded
 * to the host as it happens. Done reports the final value as a fraction and then dismisses, and
 * every dismissal ends with onVolumeDismissed.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import app.base.BaseBindingBottomSheet
import app.databinding.BottomSheetDialogVolumeVideoBinding
import com.videotoaudio.videotomp3.R
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.customview.VocalMixSeekbar

class VolumeVideoBottomSheetDialog :
    BaseBindingBottomSheet<ViewBinding>(),
    VocalMixSeekbar.VocalMixListener {

    // Listener to communicate back to the opener
    /** What the Done button reports: the chosen volume (a fraction of 1). */
    interface OnVolumeListener {
        fun onVolumeSelected(v: Float)
    }

    interface VolumeListener : OnVolumeListener {
        fun onVolumePreview(v: Float)

        /**
         * Called whenever the seekbar value changes.
         * v is the seekbar value divided by 100.
         */
        fun onVolumeApplied(v: Float)

        /**
         * Called whenever the dialog is dismissed.
         */
        fun onVolumeDismissed()
    }

    /**
     * Set in onAttach. It stays null when neither the activity nor the parent fragment implements
     * VolumeListener, and every callback is then skipped through the safe calls.
     */
    @JvmField var listener: VolumeListener? = null
    /**
     * Holds the volume on the seekbar's scale (max 100), not as a fraction. It is 100 until
     * initData replaces it from the arguments, and each seekbar change then overwrites it.
     */
    @JvmField var volume: Float = 100f

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The activity is tried first. A failed cast throws and falls through to the parent
            // fragment.
            listener = context as VolumeListener
        } catch (e: Exception) {
            try {
                listener = parentFragment as VolumeListener
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }

    override fun isBehaviorEnabled(): Boolean = true

    override fun createBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.bottom_sheet_dialog_volume_video, null, false)
        // Every view is required; the first missing one fails with its resource name
        val btnClose = root.findViewById<FrameLayout?>(R.id.btnClose)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btnClose))
        val btnDone = root.findViewById<FrameLayout?>(R.id.btnDone)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btnDone))
        val layoutHeader = root.findViewById<ConstraintLayout?>(R.id.layoutHeader)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.layoutHeader))
        val layoutVolume = root.findViewById<ConstraintLayout?>(R.id.layoutVolume)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.layoutVolume))
        val seekVolume = root.findViewById<VocalMixSeekbar?>(R.id.seekVolume)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.seekVolume))
        val tvVolumeEnd = root.findViewById<TextView?>(R.id.tvVolumeEnd)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tvVolumeEnd))
        val tvVolumeStart = root.findViewById<TextView?>(R.id.tvVolumeStart)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tvVolumeStart))

        return BottomSheetDialogVolumeVideoBinding(
            root as ConstraintLayout,
            btnClose,
            btnDone,
            seekVolume,
            tvVolumeEnd
        )
    }

    override fun initData() {
        // read initial value sent from opener (if any)
        val v = arguments?.getFloat(ARG_VOLUME, 1.0f) ?: 1.0f
        // With no arguments, the start value is 1.0 and so volume is 100. newInstance(0.5f) gives
        // a volume of 50 here.
        volume = v * 100f
        with(binding as BottomSheetDialogVolumeVideoBinding) {
            // The max is set before the starting value, so setValue places the value on the 100
            // scale. The end label is written to match.
            seekVolume.maxValue = 100
            seekVolume.setVocalMixListener(this@VolumeVideoBottomSheetDialog)
            tvVolumeEnd.text = "100"
            seekVolume.setValue(volume)
        }
    }

    override fun initListeners() {
        with(binding as BottomSheetDialogVolumeVideoBinding) {
            btnClose.setOnClickListener {
                dismiss()
            }
            // Done stores the chosen volume with the host, close only dismisses; onDismiss
            // reports the dismissal.
            btnDone.setOnClickListener {
                // volume is on the seekbar scale, so 75 is reported as 0.75. This call comes
                // before dismiss, so the host gets the choice before onVolumeDismissed.
                listener?.onVolumeSelected(volume / 100f)
                dismiss()
            }
        }
    }

    // ---------------- VocalMixListener implementation ----------------
    override fun onStartTracking() {
    }

    /**
     * Called by the seekbar on each change. A value of 30 is kept as 30 in volume, so Done can
     * divide it again, and is sent to onVolumeApplied as 0.3.
     */
    override fun onValueChanged(value: Float) {
        // Forward the new value to the opener as a fraction of 100
        volume = value
        listener?.onVolumeApplied(value / 100f)
    }

    override fun onStopTracking() {
    }

    /**
     * Runs for every dismissal, whether from Close, Done or any other close. After Done, it comes
     * after onVolumeSelected.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onVolumeDismissed()
    }

    // ---------------- Companion / newInstance ----------------
    companion object {
        /**
         * Packs the starting volume, a fraction such as 0.5 for half, into the arguments that
         * initData reads.
         */
        fun newInstance(volume: Float): VolumeVideoBottomSheetDialog {
            return VolumeVideoBottomSheetDialog().apply {
                arguments = bundleOf(
                    ARG_VOLUME to volume
                )
            }
        }

        private const val ARG_VOLUME = "arg_volume"

        const val ZERO = 0
    }

    /** Second name of the companion's factory. */
    object Factory {
        @JvmStatic
        fun newInstance(volume: Float): VolumeVideoBottomSheetDialog = VolumeVideoBottomSheetDialog.newInstance(volume)
    }
}
