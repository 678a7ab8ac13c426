/*
 * Builds video albums from every MediaStore video row. One pass over the cursor collects the kept
 * videos, newest first, and a set of their parent directories. Afterwards a first album labelled
 * with the recent_added string holds all kept videos. It is followed by one album per directory,
 * holding the videos directly inside it. Rows are skipped for a null path or name, for an
 * extension found in LocalVideoProvider.excludedPaths, or for a zero duration after the
 * queryDuration fallback.
 */
package app.audio

import android.content.ContentUris
import android.provider.MediaStore
import app.media2.queryDuration
import com.videotoaudio.videotomp3.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.Album
import model.Video
import java.io.File

/**
 * 视频相册查询。
 *
 * provider 通过构造器注入。
 */
internal class VideoAlbumQuery(private val provider: LocalVideoProvider) {

    suspend operator fun invoke(): ArrayList<Album> = withContext(Dispatchers.IO) {
        val entries = ArrayList<Video>()
        val albums = ArrayList<Album>()
        // Holds distinct parent directories, each ending in a slash. HashSet iteration order
        // decides the order of the folder albums.
        val pathSet = HashSet<String>()

        val columns = arrayOf(
            MediaStore.Video.VideoColumns._ID, MediaStore.Video.VideoColumns.DATA,
            MediaStore.Video.VideoColumns.DISPLAY_NAME, MediaStore.Video.VideoColumns.DURATION,
            MediaStore.Video.VideoColumns.DATE_ADDED, MediaStore.Video.VideoColumns.SIZE
        )
        val sortOrder = MediaStore.Video.VideoColumns.DATE_ADDED + " DESC"

        provider.context.contentResolver.query(provider.videoUri, columns, null, null, sortOrder)?.use { cursor ->
            val cData = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA)
            val cId = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID)
            val cName = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DISPLAY_NAME)
            val cDuration = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION)
            val cAdd = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATE_ADDED)
            val cSize = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.SIZE)

            while (cursor.moveToNext()) {
                val id = cursor.getLong(cId)
                val path = cursor.getString(cData) ?: continue
                val normalizedFile = File(path).extension
                if (normalizedFile in LocalVideoProvider.excludedPaths) continue

                // Removes the last path segment, so "/sdcard/DCIM/a.mp4" adds "/sdcard/DCIM/".
                // This runs before the name and duration checks, so a directory can enter the set
                // with no kept video.
                pathSet.add(path.replace("[^/]+\$".toRegex(), ""))
                val name = cursor.getString(cName) ?: continue
                var duration = cursor.getInt(cDuration)
                if (duration == 0) duration = queryDuration(path)
                if (duration == 0) continue

                val added = cursor.getInt(cAdd)
                val size = cursor.getInt(cSize)
                val uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
                val video = Video(id, uri, path, name, duration, added, size)
                entries.add(video)
            }
            cursor.close()
        }

        // With no kept videos the result is an empty list, without even the recent album.
        if (entries.size > 0) {
            albums.add(Album(provider.context.getString(R.string.recent_added), entries))
            for (path in pathSet) {
                val folder = ArrayList<Video>()
                for (item in entries) {
                    // Each entry's url is cut with the same regex, so only videos directly in the
                    // directory match, not those in its subfolders.
                    val parent = item.url.replace("[^/]+\$".toRegex(), "")
                    if (path == parent) folder.add(item)
                }
                // Directories whose videos were all skipped produce no album.
                if (folder.isNotEmpty()) {
                    // 以上级目录名作为相册名
                    val urls = folder[0].url.split("/")
                    albums.add(Album(urls[urls.size - 2], folder))
                }
            }
        }
        albums
    }
}
