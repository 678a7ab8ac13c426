package com.torvozo.videotoaudio.audioeditor.ui.home

import activity.base.loadAudioList

/** Loads the audio library into files through loadAudioList, [label] naming the folder of every audio. */
suspend fun MainAudioViewModel.loadRecentAdd(label: String) = loadAudioList(this, label)

/** Marks whether the audio preview is on screen (kept in isEmpty). */
fun MainAudioViewModel.setIsShowingPreview(isShowingPreview: Boolean) {
    isEmpty.value = isShowingPreview
}
