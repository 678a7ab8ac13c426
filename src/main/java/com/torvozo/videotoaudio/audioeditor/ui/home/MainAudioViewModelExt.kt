package com.torvozo.videotoaudio.audioeditor.ui.home

import app.audio.queryAudios
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.Audio
import model.AudioFolder

/**
 * Loads the audio library into files: first a folder [label] with every audio, newest first,
 * then one folder per directory. An empty library gives an empty list.
 */
suspend fun MainAudioViewModel.loadRecentAdd(label: String) {
    isProcessing.value = true
    val folders = withContext(Dispatchers.IO) {
        val audios = repository.queryAudios()
        val result = ArrayList<AudioFolder>()
        if (audios.isNotEmpty()) {
            result.add(AudioFolder(label, audios))
            audios.groupByTo(LinkedHashMap()) { File(it.url).parent ?: "" }.forEach { (dir, items) ->
                result.add(AudioFolder(File(dir).name, ArrayList<Audio>(items)))
            }
        }
        result
    }
    mutableFiles.value = folders
    isProcessing.value = false
}

/** Marks whether the audio preview is on screen (kept in isEmpty). */
fun MainAudioViewModel.setIsShowingPreview(isShowingPreview: Boolean) {
    isEmpty.value = isShowingPreview
}
