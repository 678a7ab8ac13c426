/*
 * Lists the videos under one folder for the video model. query() runs on the IO dispatcher and
 * selects MediaStore rows whose DATA starts with folderPath plus a slash. It keeps only rows that
 * have a path, a name, an extension not in LocalVideoProvider.excludedPaths, and a nonzero
 * duration. When MediaStore holds zero, the duration is read from the file through queryDuration.
 */
package app.audio

import android.content.ContentUris
import android.provider.MediaStore
import app.media2.queryDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.Video
import java.io.File

/**
 * 单个视频文件夹查询。
 *
 * provider 通过构造器注入。
 */
internal class VideoFolderQuery(
    private val provider: LocalVideoProvider,
    private val folderPath: String,
) {
    /**
     * Returns an empty list when the resolver gives no cursor. Unlike the album query, no sort
     * order is passed, so rows arrive in the provider's default order.
     */
    suspend fun query(): ArrayList<Video> = withContext(Dispatchers.IO) {
        val groups = ArrayList<Video>()
        val columns = arrayOf(
            MediaStore.Video.VideoColumns._ID, MediaStore.Video.VideoColumns.DATA,
            MediaStore.Video.VideoColumns.DISPLAY_NAME, MediaStore.Video.VideoColumns.DURATION,
            MediaStore.Video.VideoColumns.DATE_ADDED, MediaStore.Video.VideoColumns.SIZE
        )
        // Files in folderPath and its subfolders match.
        val selArgs = arrayOf("$folderPath/%")

        // Subfolder files match too, so the list is not limited to direct children of folderPath.
        provider.context.contentResolver.query(provider.videoUri, columns, MediaStore.Video.VideoColumns.DATA + " LIKE ?", selArgs, null)?.use { cursor ->
            val cData = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA)
            val cId = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID)
            val cName = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DISPLAY_NAME)
            val cDuration = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION)
            val cAdd = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATE_ADDED)
            val cSize = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.SIZE)

            while (cursor.moveToNext()) {
                val id = cursor.getLong(cId)
                val added = cursor.getInt(cAdd)
                val path = cursor.getString(cData) ?: continue
                val normalizedFile = File(path).extension
                if (normalizedFile in LocalVideoProvider.excludedPaths) continue
                val name = cursor.getString(cName) ?: continue
                var duration = cursor.getInt(cDuration)
                if (duration == 0) duration = queryDuration(path)
                if (duration == 0) continue
                val size = cursor.getInt(cSize)
                // The Uri always uses the external video collection and the row id, whatever
                // provider.videoUri points at.
                val uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
                groups.add(Video(id, uri, path, name, duration, added, size))
            }
            cursor.close()
        }
        groups
    }
}
