package activity.base

import com.torvozo.videotoaudio.audioeditor.ui.home.MainAudioViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadAudioList(viewModel: MainAudioViewModel, sortField: String) {
    viewModel.isProcessing.value = true
    viewModel.mutableSelected.postValue(
        withContext(Dispatchers.IO) {
            viewModel.repository.queryAllAudio()
        }
    )


    // postValue is applied later on the main thread, so this read may still see the previous list
    // rather than the one just queried.
    viewModel.mutableSelected.value?.let {
        viewModel.mutableFiles.postValue(
            withContext(Dispatchers.IO) {
                viewModel.repository.updateAudioLabels(sortField, it)
            }
        )
    }


    viewModel.isProcessing.value = false

}
