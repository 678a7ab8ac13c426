package com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.viewmodel

import app.audio.LocalVideoProvider
import app.audio.VideoFolderQuery
import model.Video

/** The videos under folderPath; see VideoFolderQuery. */
suspend fun queryVideoFolder(provider: LocalVideoProvider, folderPath: String): ArrayList<Video> =
    VideoFolderQuery(provider, folderPath).query()
