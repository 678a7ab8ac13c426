/*
 * Shows a bottom preview of the selected audio, playing it through a VideoPlayer and drawing its
 * waveform with a cursor that seeks playback. The activity-scoped MainAudioViewModel drives it.
 * Each new selectedItem tears down the old player, builds a fresh one with this fragment as its
 * listener, and rebinds the views. The events LiveData supplies the wave file, or null when none
 * could be loaded. Player callbacks switch the loading indicator, the toggle button state and the
 * time label, and lifecycle hooks pause playback on stop and release the media player when the
 * view goes away.
 */
package app.preview

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import cutter.CutterListener
import app.ext.setGone
import app.ext.setVisible
import app.premium.ErrorFileDialog
import com.google.android.gms.internal.ads.gc1
import com.google.android.gms.internal.ads.w0_2
import com.videotoaudio.videotomp3.R
import com.videotoaudio.videotomp3.databinding.FragmentBottomPlayAudioBinding
import com.torvozo.videotoaudio.audioeditor.ui.home.MainAudioViewModel
import com.torvozo.videotoaudio.audioeditor.ui.home.setIsShowingPreview
import com.torvozo.videotoaudio.audioeditor.ui.utils.BindThumbHelper
import kotlinx.coroutines.launch
import model.Audio
import model.VideoPlayer

class BottomPlayAudioFragment : HiltInjectableFragment<FragmentBottomPlayAudioBinding>(),
    CutterListener, VideoPlayer.PlayerListener, ErrorFileDialog.ErrorDialogListener {

    /**
     * Scoped to the activity, so selection and wave events are shared with other screens of the
     * same activity.
     */
    private val viewModelProvider: Lazy<MainAudioViewModel> = activityViewModels()
    val viewModel: MainAudioViewModel by viewModelProvider

    @JvmField var player: VideoPlayer? = null
    @JvmField var listener: BottomPlayAudioFragmentListener? = null
    /**
     * Read from ARG_MODE in initViews, defaulting to 0, and passed back unchanged in
     * onCutConfirmed.
     */
    private var mode: Int = 0

    override fun createBinding(): FragmentBottomPlayAudioBinding =
        FragmentBottomPlayAudioBinding.inflate(layoutInflater)

    override fun initViews() {
        mode = arguments?.getInt(ARG_MODE, 0) ?: 0
        // If player is still null here, only the labels, waveform and thumbnail are bound; the
        // audio source is loaded only after the selectedItem observer has created a player.
        viewModel.selectedItem.value?.let { bindAudio(it) }
    }

    override fun setupListeners() {
        // A null wave file means no waveform is available, so the seek bar card is hidden and the
        // cannot-load message is shown instead.
        viewModel.events.observe(this) { wavFile ->
            if (wavFile != null) {
                binding.audioPreviewSeekbar.setSoundFile(wavFile)
                binding.tvCannotLoadWave.setGone()
                binding.cvSeekBar.setVisible()
            } else {
                binding.tvCannotLoadWave.setVisible()
                binding.cvSeekBar.setGone()
            }
        }
        viewModel.selectedItem.observe(this) { audio ->
            if (audio != null) {
                // Releases the previous media player and detaches its listener before the new
                // VideoPlayer replaces it, so the old instance cannot keep playing or call back.
                onViewDestroyed()
                player = VideoPlayer().apply { listener = this@BottomPlayAudioFragment }
                bindAudio(audio)
            }
        }
    }

    override fun setupObservers() {
        binding.btnClose.setOnClickListener(FragmentClickListener(this))
        binding.btnToggle.setOnClickListener(SwitchClickListener(0, this))
        binding.btnCheck.setOnClickListener(DispatchClickListener(0, this))
        binding.sbPreview.setOnSeekBarChangeListener(object :
            android.widget.SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: android.widget.SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek the player, so progress set from code does not feed back
                // into playback.
                if (fromUser) {
                    player?.seekTo(progress)
                }
            }
            override fun onStartTrackingTouch(seekBar: android.widget.SeekBar) {}
            override fun onStopTrackingTouch(seekBar: android.widget.SeekBar) {}
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val model = viewModel
        // The flag is set on attach and on resume, and cleared in onPause.
        model.viewModelScope.launch { model.setIsShowingPreview(isShowingPreview = true) }
        // The host activity is tried first, and a failed cast throws and falls through to the
        // parent fragment. If neither implements the interface, listener stays null and confirm
        // callbacks are skipped.
        try {
            listener = context as BottomPlayAudioFragmentListener
        } catch (e: Exception) {
            try {
                listener = parentFragment as BottomPlayAudioFragmentListener
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        model.viewModelScope.launch { model.setIsShowingPreview(isShowingPreview = true) }
    }

    override fun onPause() {
        super.onPause()
        val model = viewModel
        model.viewModelScope.launch { model.setIsShowingPreview(isShowingPreview = false) }
    }

    override fun onStop() {
        super.onStop()
        // Pause playback and stop the progress updates
        player?.let { videoPlayer ->
            val progressRunnable = videoPlayer.progressRunnable
            val handler = videoPlayer.handler
            try {
                // Pauses only a prepared, playing player. onReleased then resets the toggle
                // button, and removing the runnable stops onProgress updates while the fragment is
                // stopped.
                if (videoPlayer.isPrepared) {
                    val mediaPlayer = videoPlayer.mediaPlayer
                    if (mediaPlayer != null && mediaPlayer.isPlaying) {
                        mediaPlayer.pause()
                        videoPlayer.listener?.onReleased()
                        handler?.removeCallbacks(progressRunnable)
                    }
                }
            } catch (e: Exception) {
                // On failure the progress runnable is still removed, so no updates keep running
                // against the broken player.
                handler?.removeCallbacks(progressRunnable)
                videoPlayer.listener?.onError()
                e.printStackTrace()
            }
        }
    }

    override fun onViewDestroyed() {
        player?.let { videoPlayer ->
            videoPlayer.listener = null
            videoPlayer.mediaPlayer?.release()
            videoPlayer.mediaPlayer = null
            videoPlayer.handler?.removeCallbacks(videoPlayer.progressRunnable)
        }
    }

    fun bindAudio(audio: Audio) {
        BindThumbHelper(viewLifecycleOwner).apply {
            binding.audioPreviewSeekbar.setVisibility(View.VISIBLE)
            binding.sbPreview.setVisibility(View.GONE)
            binding.tvName.text = audio.name
            binding.tvDuration.text = gc1.b(audio.duration)
            binding.tvTime.text = getString(
                R.string.duration_change,
                gc1.b(0),
                gc1.b(audio.duration)
            )
            // Load the new source into the player and prepare it asynchronously
            player?.let { videoPlayer ->
                val url = audio.url
                // Marked unprepared so that onStop does not try to pause while the new source is
                // loading.
                videoPlayer.isPrepared = false
                val mediaPlayer = videoPlayer.mediaPlayer
                if (mediaPlayer != null) {
                    try {
                        // With this fragment as listener, onCompleted shows the progress bar and
                        // hides the play icon, which acts as the loading state until onStarted
                        // reverses it.
                        videoPlayer.listener?.onCompleted()
                        // reset returns the media player to idle, which setDataSource requires
                        // before a new source can be set.
                        mediaPlayer.reset()
                        mediaPlayer.setDataSource(url)
                        mediaPlayer.prepareAsync()
                    } catch (e: Exception) {
                        binding.progressBar.setGone()
                        binding.ivTogglePlay.setVisible()
                        // A failure in reset, setDataSource or prepareAsync ends the loading state
                        // and shows the error dialog.
                        ErrorFileDialog().show(
                            childFragmentManager,
                            ErrorFileDialog::class.java.simpleName
                        )
                        videoPlayer.listener?.onError()
                    }
                }
            }
            // Cursor moves arrive in onCursorMoved, which relies on the duration set on the next
            // line.
            binding.audioPreviewSeekbar.setCutterListener(this@BottomPlayAudioFragment)
            binding.audioPreviewSeekbar.setDuration(audio.duration)
            viewModel.loadUrl(audio.url)
            bindThumb(
                requireContext(), binding.imAudio, audio,
                R.drawable.bg_rounder_all_10_with_bg_selected
            )
        }
    }

    override fun onCursorMoved(progress: Int) {
        // For example, progress 30000 with a duration of 60000 writes both values into the time
        // label, then seeks the player to 30000.
        viewModel.selectedItem.value?.let { updateProgress(progress, it.duration) }
        player?.seekTo(progress)
    }

    override fun onOkClicked() {
        handleBackPress()
    }

    override fun onStarted() {
        binding.progressBar.setGone()
        binding.ivTogglePlay.setVisible()
        player?.play()
    }

    override fun onPlaying() {
        // Not activated marks the button as playing, and onReleased sets it back. errorEvent
        // carries the playing state to the ViewModel.
        binding.btnToggle.isActivated = false
        viewModel.errorEvent.setValue(true)
    }

    override fun onReleased() {
        binding.btnToggle.isActivated = true
        viewModel.errorEvent.setValue(false)
    }

    override fun onProgress(progress: Int) {
        viewModel.selectedItem.value?.let { updateProgress(progress, it.duration) }
    }

    override fun onCompleted() {
        binding.progressBar.setVisible()
        binding.ivTogglePlay.setGone()
    }

    override fun onStopped() {
        // When playback stops it restarts from position 0, so the preview loops.
        player?.seekTo(0)
        player?.play()
    }

    override fun onError() {
    }

    override fun handleBackPress() {
        try {
            // An exception while closing is only logged.
            w0_2.b(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateProgress(progress: Int, duration: Int) {
        // Moves the waveform cursor, not sbPreview, which bindAudio hides.
        binding.audioPreviewSeekbar.setProgress(progress)
        binding.tvTime.text = getString(
            R.string.duration_change,
            gc1.b(progress),
            gc1.b(duration)
        )
    }

    /**
     * Implemented by the host activity or parent fragment, which onAttach looks up.
     */
    interface BottomPlayAudioFragmentListener {
        fun onCutConfirmed(audio: Audio, mode: Int)
        fun onPreviewClosed()
    }

    class ConfirmResultHandler(
        private val fragment: BottomPlayAudioFragment,
        private val audio: Audio
    ) : (Boolean) -> Unit {
        /**
         * A false result shows the error dialog and leaves the preview open. A true result
         * releases the player the same way onViewDestroyed does, reports the audio and mode to the
         * listener, and then closes.
         */
        override fun invoke(isCorrectFile: Boolean) {
            if (!isCorrectFile) {
                ErrorFileDialog().show(
                    fragment.childFragmentManager,
                    ErrorFileDialog::class.java.simpleName
                )
            } else {
                fragment.player?.let { videoPlayer ->
                    videoPlayer.listener = null
                    videoPlayer.mediaPlayer?.release()
                    videoPlayer.mediaPlayer = null
                    videoPlayer.handler?.removeCallbacks(videoPlayer.progressRunnable)
                }
                fragment.listener?.onCutConfirmed(audio, fragment.mode)
                fragment.handleBackPress()
            }
        }
    }

    companion object Factory {
        const val ARG_MODE = "arg_mode"
        const val DEFAULT_PROGRESS = 0

        /**
         * Stores mode in the arguments bundle so that it survives fragment recreation; initViews
         * reads it back.
         */
        fun newInstance(mode: Int): BottomPlayAudioFragment {
            val playAudioFragment = BottomPlayAudioFragment()
            playAudioFragment.arguments = bundleOf(ARG_MODE to mode)
            return playAudioFragment
        }
    }
}
