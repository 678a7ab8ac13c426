/*
 * Loads every audio entry from the repository on the IO dispatcher. It posts that raw list to
 * mutableSelected, then posts to mutableFiles the list that updateAudioLabels builds from
 * sortField and those entries.
 */
package activity.base

import app.audio.queryAllAudio
import com.torvozo.videotoaudio.audioeditor.ui.home.MainAudioViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadAudioList(viewModel: MainAudioViewModel, sortField: String) {
    viewModel.isProcessing.value = true
    val audios = withContext(Dispatchers.IO) {
        viewModel.repository.queryAllAudio()
    }
    viewModel.mutableSelected.postValue(audios)
    viewModel.mutableFiles.postValue(
        withContext(Dispatchers.IO) {
            viewModel.repository.updateAudioLabels(sortField, audios)
        }
    )


    // The flag is cleared only after both IO calls return. It was raised before the first query.
    viewModel.isProcessing.value = false

}
