package com.torvozo.videotoaudio.audioeditor.ui.home

import app.audio.LocalVideoProvider
import app.audio.VideoAlbumQuery
import model.Album

/** The video albums of the library (recent first, then one per folder); see VideoAlbumQuery. */
suspend fun videoAlbumQuery(contentResolverProvider: LocalVideoProvider): ArrayList<Album> =
    VideoAlbumQuery(contentResolverProvider)()
