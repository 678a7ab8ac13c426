package activity.base

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import app.audio.LocalVideoProvider
import model.Video

/** The video row that [uri] (a media library content uri) points to, or null. */
fun queryVideoFromUri(repository: LocalVideoProvider, uri: Uri): Video? =
    repository.querySingle(MediaStore.Video.VideoColumns._ID + "=?", arrayOf(ContentUris.parseId(uri).toString()))
