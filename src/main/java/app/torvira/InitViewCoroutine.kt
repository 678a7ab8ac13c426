/*
 * Decodes the audio's sound file in the caller's context, then switches to the main thread to hide
 * tvWave and give the decoded file to the waveform view. The class wraps this routine as a suspend
 * block that takes a scope, so the activity can launch it.
 */
package app.torvira

import androidx.lifecycle.lifecycleScope
import bd.SoundFile
import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecActivity
import model.Audio
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ext.setGone
import qc.GarsaTecBinding
import kotlin.coroutines.Continuation

internal suspend fun initViewCoroutine(audio: Audio, activity: GarsaTecActivity) {
    // A null result from SoundFile.create skips every view update and leaves both views as they
    // were.
    val soundFile = SoundFile.create(audio.url)
    soundFile?.let {
        withContext(Dispatchers.Main) {
            // The binding update is deferred until the activity's lifecycle reaches at least
            // CREATED.
            activity.lifecycleScope.launchWhenCreated {
                with(activity.getBinding() as GarsaTecBinding) {
                    tvWave.setGone()
                    waveform.setSoundFile(it)
                }
            }
        }
    }
}

/**
 * The block GarsaTecActivity launches: builds the waveform of audio (its continuation argument is
 * unused).
 */
class InitViewCoroutine(
    private val audio: Audio,
    private val activity: GarsaTecActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so the work runs in whatever context invokes the block.
     */
    override suspend fun invoke(scope: CoroutineScope) = initViewCoroutine(audio, activity)
}
