/*
 * Scans the app's video directory on IO and publishes the videos it finds in videoResultsView,
 * with isLoading true for the whole scan. It also passes native ad binding on to the base class.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.audio.AudioFileHelper
import app.audio.LocalVideoProvider
import app.alrolio.support.NativeAdViewModelBase
import model.Video
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyVideoViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: LocalVideoProvider
) :
    NativeAdViewModelBase(savedStateHandle) {

    /**
     * Starts true, so observers see a loading state before the first getAllVideoCreate call
     * finishes.
     */
    @JvmField
    val isLoading = MutableLiveData(true)

    private val _result = MutableLiveData<ArrayList<Video>>()
    @JvmField
    val videoResultsView: LiveData<java.util.ArrayList<Video>> = _result
    val videos = arrayListOf<Video>()

    val searchActive = MutableLiveData<Boolean>()

    fun getAllVideoCreate() {
        viewModelScope.launch {
            isLoading.value = true
            videos.clear()
            val folderPath = AudioFileHelper.videoDirectory
            val arrayList = withContext(Dispatchers.IO) {
                queryVideoFolder(repository, folderPath)
            }

            // Written on the main thread once the IO query returns, and isLoading is cleared only
            // after the list is published.
            _result.value = arrayList
            isLoading.value = false
        }
    }

    /** Second name of getAllVideoCreate, used by the studio's screens. */
    fun loadVideos() = getAllVideoCreate()

    /** Second name of attachNativeAd: the video list reports each ad (a j7.b_2) it binds. */
    fun setAdVisible(ad: Any, primary: Boolean) = attachNativeAd(ad as j7.b_2, primary)
}
