/*
 * Holds the home screen's video state. loadAlbums fills albumsView with albums queried on IO, with
 * isLoading true while the query runs. exportVideoCut launches a cut export whose coroutine body
 * is built from this view model and the cut info. exportRunning is set when an export starts and
 * cleared in onExported, so that call belongs after the export.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home

import activity.base.ExportVideoCutCoroutine
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.audio.LocalVideoProvider
import app.base.BaseViewModel
import app.nativebridge.NativeProvider
import model.Album
import model.CutVideoInfo
import model.Video
import settings.AppPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainVideoViewModel(
    savedStateHandle: SavedStateHandle,
    val preferences: AppPrefs,
    val repository: LocalVideoProvider
) :
    BaseViewModel(savedStateHandle) {

    @JvmField val isLoading = MutableLiveData(false)

    private val _albums = MutableLiveData<ArrayList<Album>>()
    @JvmField val albumsView: LiveData<ArrayList<Album>> = _albums

    @JvmField var outputPath: String = ""
    @JvmField val mediaListNative = arrayListOf<NativeProvider>()
    @JvmField val isSaving = MutableLiveData(false)
    @JvmField val processing = MutableLiveData(false)

    val dialogShown = MutableLiveData(false)
    val permissionGranted = MutableLiveData(false)
    @JvmField val progress = MutableLiveData(0)
    val result = MutableLiveData<Video>()
    /**
     * Launches on IO and calls exportVideoCut from there, so whatever exportVideoCut does before
     * its own launch runs off the main thread.
     */
    fun loadData(context: Context, cutVideoInfo: CutVideoInfo) {
        viewModelScope.launch(Dispatchers.IO) {
            exportVideoCut(cutVideoInfo, context)
        }
    }
    fun loadAlbums() {
        viewModelScope.launch {
            isLoading.value = true
            // Only the query moves to IO; the outer coroutine stays on the main thread, so the
            // isLoading and _albums writes can set value directly.
            val result = withContext(Dispatchers.IO) {
                videoAlbumQuery(contentResolverProvider = repository)
            }
            _albums.value = result
            isLoading.value = false
        }
    }

    /** True from the start of a cut export until [onExported] reports the saved video. */
    val exportRunning = MutableLiveData(false)

    /** Runs the cut (the body is ExportVideoCutCoroutine: FFmpeg, then ExportCutListener) on the IO dispatcher. */
    fun exportVideoCut(cutVideoInfo: CutVideoInfo, context: Context) {
        // Uses postValue, because loadData calls this from an IO thread, where setting value would
        // throw.
        exportRunning.postValue(true)
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(Dispatchers.IO, block = ExportVideoCutCoroutine(this, cutVideoInfo, context, null) as suspend CoroutineScope.() -> Unit)
    }

    /** The cut video is saved in the media library and published in [result]. */
    fun onExported() {
        // Sets value directly, so this must be called on the main thread.
        exportRunning.value = false
    }
}
