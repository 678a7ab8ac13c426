/*
 * Clears exportSucceeded, then looks up the exported item by content URI through the repository
 * and publishes it to resultHolder; if nothing is found, it sets cancelled.
 */
package app.garsatec

import android.net.Uri
import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.videomodel.ExportGarsaTecViewModel

class PublishExportResultCoroutine(
    private val viewModel: ExportGarsaTecViewModel,
    private val uri: Uri
) {
    fun run() {
        viewModel.exportSucceeded.value = false
        val audio = viewModel.repository.queryAudioByUri(uri)
        if (audio != null) {
            viewModel.resultHolder.value = audio
        } else {
            viewModel.cancelled.value = true
        }
    }
}
