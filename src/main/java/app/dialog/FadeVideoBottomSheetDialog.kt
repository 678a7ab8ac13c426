/*
 * Lets the user pick fade-in and fade-out lengths on two seekbars in a bottom sheet, starting from
 * values passed in the fragment arguments. newInstance packs duration, fadeIn and fadeOut into a
 * Bundle. initData reads them back, caps both seekbar ranges and moves the bars to the values. The
 * seekbar listeners then keep fadeIn plus fadeOut within duration and report each drag. Done sends
 * the final pair through onFadeRangeChanged, and every dismissal ends with onDismissed.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseBindingBottomSheet
import com.google.android.gms.internal.ads.gc1
import com.videotoaudio.videotomp3.R
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.customview.VocalMixSeekbar
import databinding.BottomSheetDialogFadeVideoBinding
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings

class FadeVideoBottomSheetDialog :
    BaseBindingBottomSheet<BottomSheetDialogFadeVideoBinding>() {

    val cancelable: Boolean get() = true

    /**
     * Public, so a host can also assign it directly. It stays null when neither the activity nor
     * the parent fragment implements the interface, and every callback is then skipped through the
     * safe calls.
     */
    @JvmField var listener: FadeVideoBottomSheetDialogListener? = null

    /**
     * Limit for the sum of both fades, read in initData. Unlike the seekbar ranges it is not
     * capped at 10.
     */
    private var duration = DEFAULT_INDEX
    @JvmField var fadeIn = DEFAULT_INDEX
    @JvmField var fadeOut = DEFAULT_INDEX

    interface FadeVideoBottomSheetDialogListener {
        fun onFadeInChanged(gain: Int)

        fun onFadeOutChanged(gain: Int)

        fun onFadeRangeChanged(fadeIn: Int, fadeOut: Int)

        fun onDismissed()
    }

    /**
     * Tries the host activity first, then the parent fragment. A failed cast, including a null
     * parent fragment, is caught, so attaching never fails for want of a listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as FadeVideoBottomSheetDialogListener
        } catch (_: Exception) {
            try {
                listener = parentFragment as FadeVideoBottomSheetDialogListener
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun createBinding(): BottomSheetDialogFadeVideoBinding {
        val view = layoutInflater.inflate(R.layout.bottom_sheet_dialog_fade_video, null, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<View>(view, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )

        // Only the views passed to the binding are kept. The other lookups make a layout that
        // lacks any of them fail here, naming the missing resource.
        val btnClose = findRequired<FrameLayout>(R.id.btnClose)
        val btnDone = findRequired<FrameLayout>(R.id.btnDone)
        findRequired<AppCompatImageView>(R.id.imgFadeIn)
        findRequired<AppCompatImageView>(R.id.imgFadeIn2)
        findRequired<AppCompatImageView>(R.id.imgFadeOut)
        findRequired<AppCompatImageView>(R.id.imgFadeOut2)
        findRequired<ConstraintLayout>(R.id.layoutFadeIn)
        findRequired<ConstraintLayout>(R.id.layoutFadeOut)
        findRequired<ConstraintLayout>(R.id.layoutHeader)
        val seekFadeIn = findRequired<VocalMixSeekbar>(R.id.seekFadeIn)
        val seekFadeOut = findRequired<VocalMixSeekbar>(R.id.seekFadeOut)
        val tvFadeInEnd = findRequired<TextView>(R.id.tvFadeInEnd)
        findRequired<TextView>(R.id.tvFadeInStart)
        val tvFadeOutEnd = findRequired<TextView>(R.id.tvFadeOutEnd)
        findRequired<TextView>(R.id.tvFadeOutStart)

        return BottomSheetDialogFadeVideoBinding(
            view as ConstraintLayout,
            btnClose,
            btnDone,
            seekFadeIn,
            seekFadeOut,
            tvFadeInEnd,
            tvFadeOutEnd
        )
    }

    override fun initData() {
        // A missing Bundle or missing key gives 0 for each value, so a dialog built without
        // newInstance gets a zero-length range.
        duration = arguments?.getInt(ARG_DURATION, DEFAULT_INDEX) ?: DEFAULT_INDEX
        fadeIn = arguments?.getInt(ARG_FADE_IN, DEFAULT_INDEX) ?: DEFAULT_INDEX
        fadeOut = arguments?.getInt(ARG_FADE_OUT, DEFAULT_INDEX) ?: DEFAULT_INDEX

        binding.apply {
            // Caps the bar ranges and end labels at 10: a duration of 25 shows 0 to 10 on both
            // bars, while a duration of 6 shows 0 to 6.
            when {
                duration > 10 -> {
                    seekFadeIn.maxValue = 10
                    seekFadeOut.maxValue = 10
                    tvFadeInEnd.text = "10"
                    tvFadeOutEnd.text = "10"
                }

                else -> {
                    seekFadeIn.maxValue = duration
                    seekFadeOut.maxValue = duration
                    tvFadeInEnd.text = duration.toString()
                    tvFadeOutEnd.text = duration.toString()
                }
            }
            applySeekValues()
        }
    }

    override fun initListeners() {
        binding.apply {
            btnClose.setOnClickListener { dismiss() }
            // Reports the pair before calling dismiss, so the host gets onFadeRangeChanged ahead
            // of onDismissed.
            btnDone.setOnClickListener { listener?.onFadeRangeChanged(fadeIn, fadeOut); dismiss() }
            seekFadeIn.setVocalMixListener(object : VocalMixSeekbar.VocalMixListener {
                override fun onValueChanged(value: Float) {
                    fadeIn = gc1.g(value)
                    // Shrink the fade-out so both fades fit into the allowed length
                    if (fadeIn + fadeOut > duration) {
                        // Example: with duration 8 and fadeOut 5, dragging fade-in to 6 gives 11 >
                        // 8, so fadeOut drops to 2. With duration 25 both bars stop at 10 and no
                        // shrink happens.
                        fadeOut = duration - fadeIn
                    }
                    // Writes both fields back so the shrunk partner bar moves too. The host hears
                    // only about the dragged bar here; the adjusted partner reaches it through
                    // Done.
                    applySeekValues()
                    listener?.onFadeInChanged(value.toInt())
                }

                override fun onStartTracking() {}
                override fun onStopTracking() {}
            })

            seekFadeOut.setVocalMixListener(object : VocalMixSeekbar.VocalMixListener {
                override fun onValueChanged(value: Float) {
                    fadeOut = gc1.g(value)
                    // Shrink the fade-in so both fades fit into the allowed length
                    if (fadeOut + fadeIn > duration) {
                        // Mirror case: with duration 8 and fadeIn 5, a fade-out of 4 pulls fadeIn
                        // down to 4.
                        fadeIn = duration - fadeOut
                    }
                    applySeekValues()
                    listener?.onFadeOutChanged(value.toInt())
                }

                override fun onStartTracking() {}
                override fun onStopTracking() {}
            })
        }
    }

    /**
     * The fields, not the bars, hold the values that Done sends. This pushes them into both bars
     * for initData and both listeners.
     */
    private fun applySeekValues() {
        binding.apply {
            seekFadeIn.setValue(fadeIn)
            seekFadeOut.setValue(fadeOut)
        }
    }

    /**
     * Runs for Close, Done and any other dismissal, after the base handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed()
    }

    /**
     * Puts the three values in the fragment arguments, which the framework restores when the
     * fragment is recreated; the companion newInstance forwards here.
     */
    object FadeVideoDialogFactory {
        @JvmStatic
        fun newInstance(duration: Int, fadeIn: Int, fadeOut: Int) = FadeVideoBottomSheetDialog().apply {
            arguments = bundleOf(
                ARG_DURATION to duration,
                ARG_FADE_IN to fadeIn,
                ARG_FADE_OUT to fadeOut
            )
        }
    }

    companion object {
        private const val ARG_DURATION: String = "arg_duration"
        private const val ARG_FADE_IN: String = "arg_fade_in"
        private const val ARG_FADE_OUT: String = "arg_fade_out"

        private const val DEFAULT_INDEX: Int = 0

        fun newInstance(duration: Int, fadeIn: Int, fadeOut: Int) = FadeVideoDialogFactory.newInstance(duration, fadeIn, fadeOut)
    }
}
