/*
 * Turns one MediaStore video row into a Video. querySingle reads six columns through the context's
 * content resolver and drops rows with no path or display name. When the row records no duration,
 * it reads the duration from the file instead. videoUri, the queried collection, is fixed per
 * provider.
 */
package app.audio

import android.content.ContentUris
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import model.Video

/**
 * Builds Video models from MediaStore rows on the external video volume.
 */
class LocalVideoProvider(val context: Context) {
    @JvmField
    val videoUri: Uri =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }

    /**
     * The first video row that matches selection, or null. Runs on the caller's thread.
     */
    fun querySingle(selection: String?, selectionArgs: Array<String>?): Video? {
        val projection = arrayOf(
            MediaStore.Video.VideoColumns._ID, MediaStore.Video.VideoColumns.DATA,
            MediaStore.Video.VideoColumns.DISPLAY_NAME, MediaStore.Video.VideoColumns.DURATION,
            MediaStore.Video.VideoColumns.DATE_ADDED, MediaStore.Video.VideoColumns.SIZE
        )
        // use closes the cursor on every path, including the early null returns, and a null cursor
        // also yields null. Only the first row counts, so a selection matching several rows
        // returns whichever comes first in the default sort order.
        return context.contentResolver.query(videoUri, projection, selection, selectionArgs, null)?.use { cursor ->
            if (!cursor.moveToFirst()) return@use null
            val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID))
            // A null DATA or DISPLAY_NAME gives null for the whole lookup rather than a partial
            // Video.
            val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA)) ?: return@use null
            val name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DISPLAY_NAME)) ?: return@use null
            var duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION))
            // Zero means MediaStore has no duration recorded, so the file is read instead.
            if (duration == 0) {
                // Any failure here, such as an unreadable path or non-numeric metadata, leaves the
                // duration at 0. release still runs because of the finally block.
                duration = try {
                    val retriever = MediaMetadataRetriever()
                    try {
                        retriever.setDataSource(path)
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toInt() ?: 0
                    } finally {
                        retriever.release()
                    }
                } catch (e: Exception) {
                    0
                }
            }
            val added = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATE_ADDED))
            val size = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.SIZE))
            // The returned uri is built from the row id, so id 42 gives EXTERNAL_CONTENT_URI with
            // "/42" appended.
            val uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
            Video(id, uri, path, name, duration, added, size)
        }
    }

    companion object {
        /** File extensions whose videos the lists leave out: containers the player cannot open. */
        @JvmField
        val excludedPaths: Array<String> = arrayOf("wmv", "asf", "rm", "rmvb")
    }
}
