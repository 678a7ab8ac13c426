package com.torvozo.videotoaudio.audioeditor.ui.home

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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainVideoViewModel(
    savedStateHandle: SavedStateHandle,
    val preferences: AppPrefs,
    private val repository: LocalVideoProvider
) :
    BaseViewModel(savedStateHandle) {

    val isLoading = MutableLiveData(false)

    private val _albums = MutableLiveData<ArrayList<Album>>()
    val albumsView: LiveData<ArrayList<Album>> get() = _albums

    var searchQuery: String = ""
    val selectedItems = arrayListOf<NativeProvider>()
    val isSaving = MutableLiveData(false)
    val processing = MutableLiveData(false)

    val dialogShown = MutableLiveData(false)
    val permissionGranted = MutableLiveData(false)
    val progress = MutableLiveData(0)
    val result = MutableLiveData<Video>()
    fun loadData(context: Context, cutVideoInfo: CutVideoInfo) {
        // The work runs on the IO dispatcher, so whatever it calls must not touch LiveData through
        // `.value`; that setter only works on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            exportVideoCut(cutVideoInfo, context)
        }
    }
    fun getAllVideoAlbums() {
        // This coroutine starts on the main dispatcher, so the LiveData writes below can use
        // `.value`. Only the album query moves to IO.
        viewModelScope.launch {
            // The flag is raised before the query and lowered only after `_albums` is published,
            // so observers never see loading end with stale albums.
            isLoading.value = true
            val result = withContext(Dispatchers.IO) {
                videoAlbumQuery(contentResolverProvider = repository)
            }
            _albums.value = result
            isLoading.value = false
        }
    }

}
