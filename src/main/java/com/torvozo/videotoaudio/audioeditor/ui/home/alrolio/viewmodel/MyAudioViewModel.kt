/*
 * Loads the audio files under the app's audio directory and publishes them in two steps. The
 * unfiltered list goes to audioFiles first, then the result of searching that list with the query
 * goes to audioResultsView. The folder scan and the search both run on IO, while every LiveData
 * write happens on the main thread inside the launched coroutine.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.audio.AudioFileHelper
import app.audio.LocalAudioProvider
import app.alrolio.support.NativeAdViewModelBase
import model.Audio
import model.AudioFolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyAudioViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: LocalAudioProvider
) :
    NativeAdViewModelBase(savedStateHandle) {

    @JvmField
    val isLoading = MutableLiveData(false)

    private val _sample = MutableLiveData<ArrayList<AudioFolder>>()
    @JvmField
    val audioResultsView: LiveData<java.util.ArrayList<AudioFolder>> = _sample

    val allAudio = arrayListOf<Audio>()

    @JvmField
    val searchActive = MutableLiveData(false)
    @JvmField
    val audioFiles = MutableLiveData<ArrayList<Audio>>()

    fun getAllAudio(query: String) {
        viewModelScope.launch {
            isLoading.value = true
            allAudio.clear()
            val folderPath = AudioFileHelper.audioDirectory
            val arrayList = withContext(Dispatchers.IO) {
                queryAudioFolder(repository, folderPath,)
            }

            audioFiles.value = arrayList
            // audioFiles was set just above on the main thread, so let sees that same list. The
            // filtered folders are therefore published only after the full list.
            audioFiles.value?.let {
                val result = withContext(Dispatchers.IO) {
                    searchAudioFiles(query, it)
                }
                _sample.value = result
            }
            isLoading.value = false
        }
    }

    /** Second name of getAllAudio, used by the studio's screens. */
    fun loadAudios(query: String) = getAllAudio(query)
}
