/*
 * Lists the audio files under one folder for the audio model. query() switches to the IO
 * dispatcher and asks the provider's content resolver for MediaStore rows under folderPath, newest
 * first. It turns each usable row into an Audio. Rows without a path or name are dropped, as are
 * rows with no duration even after reading the file.
 */
package app.audio

import android.content.ContentUris
import android.provider.MediaStore
import android.util.Log
import app.media2.queryDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.Audio

/**
 * 单个音频文件夹查询。
 *
 * provider 通过构造器注入。
 */
internal class AudioFolderQuery(
    private val provider: LocalAudioProvider,
    private val folderPath: String,
) {
    /**
     * Returns an empty list when the resolver yields no cursor or no rows match. Results keep the
     * DATE_ADDED descending order of the query.
     */
    suspend fun query(): ArrayList<Audio> = withContext(Dispatchers.IO) {
        val audios = ArrayList<Audio>()
        Log.d("naoh", "queryFolder: $folderPath")

        val thePath = folderPath
        val columns = arrayOf(
            MediaStore.Audio.AudioColumns._ID,
            MediaStore.Audio.AudioColumns.DATA,
            MediaStore.Audio.AudioColumns.DISPLAY_NAME,
            MediaStore.Audio.AudioColumns.DURATION,
            MediaStore.Audio.AudioColumns.DATE_ADDED,
            MediaStore.Audio.AudioColumns.BOOKMARK,
        )
        val selection = MediaStore.Audio.AudioColumns.DATA + " LIKE ?"
        // Files in folderPath and its subfolders match. For example, "/sdcard/Music" matches
        // "/sdcard/Music/b/c.mp3" but not "/sdcard/Music2/a.mp3".
        val selectionArgs = arrayOf("${thePath}/%")
        val sortOrder = MediaStore.Audio.AudioColumns.DATE_ADDED + " DESC"

        // The use block closes the cursor even if a column lookup throws. getColumnIndexOrThrow
        // fails with IllegalArgumentException when a requested column is absent.
        provider.context.contentResolver.query(provider.audioUri, columns, selection, selectionArgs, sortOrder)?.use { cursor ->
            val data = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA)
            val id = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns._ID)
            val title = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DISPLAY_NAME)
            val duration = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION)
            val addDate = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATE_ADDED)
            val lastPos = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.BOOKMARK)
            while (cursor.moveToNext()) {
                val audioId = cursor.getLong(id)
                val path = cursor.getString(data) ?: continue
                val name = cursor.getString(title) ?: continue
                val added = cursor.getInt(addDate)
                // BOOKMARK is read as a string and, when not null, is stored on the Audio's
                // thumbnail field.
                val played = cursor.getString(lastPos)
                var d = cursor.getInt(duration)
                // 媒体库未记录时长时从文件读取
                if (d == 0) d = queryDuration(path)
                // A row is kept only with a nonzero duration, so a file whose length is found
                // neither in MediaStore nor through queryDuration is left out.
                if (d != 0) {
                    // The content Uri is built on the external audio collection from the row id,
                    // not from provider.audioUri.
                    val uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audioId)
                    val audio = Audio(audioId, uri, path, name, d, added)
                    if (played != null) audio.thumbnail = played
                    audios.add(audio)
                }
            }
            cursor.close()
        }
        audios
    }
}
