/*
 * Lets the user choose mono or stereo and a sample rate, then reports the pair to a listener found
 * on the host activity or parent fragment. initViews seeds both choices from the arguments,
 * lighting one channel button and selecting the matching row of the SampleRateAdapter list.
 * Tapping a rate updates sampleRate at once. The channel is read from the button state only when
 * OK is pressed, and Cancel closes without reporting.
 */
package app.dialog

import app.media.list.SampleRateAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseDialogFragment
import com.videotoaudio.videotomp3.R
import databinding.DialogQualityAudioBinding
import androidx.viewbinding.ViewBindings

class QualityAudioDialog: BaseDialogFragment<DialogQualityAudioBinding>() {

    @JvmField var listener: QualityAudioDialogListener? = null

    // Channel mode: 1 = mono, 2 = stereo
    @JvmField var channelMode = 2
    /**
     * Compared against each adapter item's sampleRate in initViews to pick the selected row.
     */
    @JvmField var sampleRate = 48000

    interface QualityAudioDialogListener {
        fun onQualityChanged(channelMode: Int, sampleRate: Int)
    }

    /**
     * Activity first, then parent fragment. If both casts fail the listener stays null and OK only
     * closes the dialog.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as QualityAudioDialogListener
        } catch (_: Exception) {
            try {
                listener = parentFragment as QualityAudioDialogListener
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private lateinit var sampleRateAdapter: SampleRateAdapter

    override fun createBinding(): DialogQualityAudioBinding {
        val view = layoutInflater.inflate(R.layout.dialog_quality_audio, null, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<View>(view, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )

        val btnCancel = findRequired<TextView>(R.id.btnCancel)
        val btnMono = findRequired<TextView>(R.id.btnMono)
        val btnOK = findRequired<TextView>(R.id.btnOK)
        val btnStereo = findRequired<TextView>(R.id.btnStereo)
        val layoutView = findRequired<FrameLayout>(R.id.layoutView)
        findRequired<Guideline>(R.id.lineCenter)
        val rcvSampleRate = findRequired<RecyclerView>(R.id.rcvSampleRate)
        findRequired<TextView>(R.id.tvChanel)
        findRequired<TextView>(R.id.tvHeader)
        findRequired<TextView>(R.id.tvSampleRate)

        return DialogQualityAudioBinding(
            view as ConstraintLayout,
            btnCancel,
            btnMono,
            btnOK,
            btnStereo,
            layoutView,
            rcvSampleRate
        )
    }

    override fun initViews(savedInstanceState: Bundle?) {
        channelMode = arguments?.getInt(ARG_MODE, 2) ?: 2
        sampleRate = arguments?.getInt(ARG_RATE, 48000) ?: 48000

        // A mode other than 1 or 2 lights neither button. OK then reports 2, since only an
        // activated mono button yields 1.
        updateChannelSelection(channelMode)

        sampleRateAdapter = SampleRateAdapter()
        binding.rcvSampleRate.adapter = sampleRateAdapter
        // Marks the row whose rate equals the argument; if several match, the last one wins. If
        // none matches, selectedPosition keeps the adapter's own value while sampleRate still
        // holds the argument, which OK reports unless a row is tapped.
        sampleRateAdapter.items.forEachIndexed { i, r ->
            if (r.sampleRate == sampleRate) {
                sampleRateAdapter.selectedPosition = i
            }
        }
        sampleRateAdapter.refresh()
        sampleRateAdapter.onRateSelected = {
            sampleRate = it.sampleRate
        }
    }

    fun updateChannelSelection(mode: Int) {
        binding.apply {
            btnMono.isActivated = mode == 1
            btnStereo.isActivated = mode == 2
        }
    }

    override fun setupObservers() {
        binding.apply {
            btnCancel.setOnClickListener { dismiss() }
            btnOK.setOnClickListener { dismiss() }
            // Channel taps only change the activated state. channelMode itself is set from that
            // state in the OK handler below.
            btnMono.setOnClickListener { updateChannelSelection(1) }
            btnStereo.setOnClickListener { updateChannelSelection(2) }

            btnOK.setOnClickListener {
                // Example: tapping Mono and then Stereo leaves only btnStereo activated, so 2 is
                // reported.
                channelMode = when {
                    btnMono.isActivated -> 1
                    else -> 2
                }

                listener?.onQualityChanged(channelMode, sampleRate)
                dismiss()
            }
        }
    }

    companion object {
        private const val ARG_MODE: String = "arg_mode"
        private const val ARG_RATE: String = "arg_rate"

        const val DEFAULT_INDEX: Int = 0
    }
}
