package cutvideo

import android.content.Context
import android.provider.MediaStore
import app.audio.LocalVideoProvider
import model.Video

/** The media library's video whose file is [path], or null. */
fun queryExportVideoFromUrl(context: Context, path: String): Video? =
    LocalVideoProvider(context).querySingle(MediaStore.Video.VideoColumns.DATA + "=?", arrayOf(path))
