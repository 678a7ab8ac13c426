package app.torvira

import androidx.lifecycle.lifecycleScope
import bd.SoundFile
import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecActivity
import model.Audio
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ext.setGone
import qc.GarsaTecBinding

internal suspend fun initViewCoroutine(audio: Audio, activity: GarsaTecActivity) {
    val soundFile = SoundFile.create(audio.url)
    // A null SoundFile leaves tvWave visible and the waveform unset.
    soundFile?.let {
        withContext(Dispatchers.Main) {
            // View updates run on the main thread, and only once the activity is at least CREATED.
            activity.lifecycleScope.launchWhenCreated {
                with(activity.binding as GarsaTecBinding) {
                    tvWave.setGone()
                    waveform.setSoundFile(it)
                }
            }
        }
    }
}
