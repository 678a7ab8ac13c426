/*
 * Loads every audio row from the provider's audioUri, newest first by DATE_ADDED, and turns each
 * usable row into an Audio. A row is dropped when its path or display name is null, when its
 * duration is still zero after the queryDuration fallback, or when MediaStoreHelper.isAudioFile
 * rejects the path. Missing album and artist fall back to the unknown string. Album art is filled
 * in one of two ways, depending on the SDK level. Only the provider's context and audioUri are
 * read, and an empty list comes back when the query yields no cursor.
 */
package app.audio

import android.content.ContentUris
import android.os.Build
import android.provider.MediaStore
import app.media2.MediaStoreHelper
import app.media2.queryDuration
import com.videotoaudio.videotomp3.R
import model.Audio

suspend fun LocalAudioProvider.queryAllAudio(): ArrayList<Audio> {
    val audios = ArrayList<Audio>()
    val projection = arrayOf(
        MediaStore.Audio.Media._ID,
        MediaStore.Audio.Media.DATA,
        MediaStore.Audio.Media.DISPLAY_NAME,
        MediaStore.Audio.Media.DURATION,
        MediaStore.Audio.Media.DATE_ADDED,
        MediaStore.Audio.Media.ALBUM,
        MediaStore.Audio.Media.ARTIST,
        MediaStore.Audio.Media.BOOKMARK,
        MediaStore.Audio.Media.ALBUM_ID,
    )
    return context.contentResolver.query(
        audioUri,
        projection,
        null,
        null,
        MediaStore.Audio.Media.DATE_ADDED + " DESC",
    )?.use cursor@{
        // Column indexes are looked up once per cursor, and getColumnIndexOrThrow throws
        // IllegalArgumentException if any projected column is absent.
        val nameColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
        val idColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
        val nameDataColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
        val durationColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
        val dateAddColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)
        val albumColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)
        val artistColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)
        val lyricsColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.BOOKMARK)
        val albumIdColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)
        while (it.moveToNext()) {
            val id = it.getLong(idColumn)
            val path = it.getString(nameDataColumn) ?: continue
            val title = it.getString(nameColumn) ?: continue
            val dateAdd = it.getInt(dateAddColumn)
            var duration = it.getInt(durationColumn)
            // A stored duration of 0 means MediaStore has none, so queryDuration(path) is tried.
            // If that also gives 0, the row is skipped at the next check, so every returned Audio
            // has a nonzero duration.
            if (duration == 0) {
                duration = queryDuration(path)
            }
            if (duration == 0) {
                continue
            }
            // The item URI is built on EXTERNAL_CONTENT_URI with the row id, whatever audioUri was
            // queried.
            val audioUri =
                ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
            val album = it.getString(albumColumn) ?: context.getString(R.string.unknown)
            val albumId = it.getLong(albumIdColumn)
            val artist = it.getString(artistColumn) ?: context.getString(R.string.unknown)
            // lyrics is read from the BOOKMARK column and becomes empty text when that column is
            // null.
            val lyrics = it.getString(lyricsColumn) ?: ""
            val isSupport = MediaStoreHelper.isAudioFile(path)
            if (isSupport) {
                val audio = Audio(
                    id,
                    audioUri,
                    path,
                    title,
                    duration,
                    dateAdd,
                    album,
                    albumId,
                    artist,
                    lyrics,
                )
                // From Q on, albumArt is set to the track's own content URI. Older versions look
                // up the ALBUM_ART column of the album row matching albumId.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    audio.albumArt = ContentUris.withAppendedId(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        id
                    )
                } else {
                    val mediaCursor = context.contentResolver.query(
                        MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                        arrayOf(
                            MediaStore.Audio.Media._ID,
                            MediaStore.Audio.Albums.ALBUM_ART
                        ),
                        MediaStore.Audio.Media._ID + "=?",
                        arrayOf("" + albumId),
                        null
                    )
                    if (mediaCursor != null) {
                        if (mediaCursor.moveToFirst()) {
                            val column = mediaCursor.getColumnIndex(
                                MediaStore.Audio.Albums.ALBUM_ART
                            )
                            val albumArt = mediaCursor.getString(column)
                            audio.lyrics = albumArt ?: ""
                        }
                        mediaCursor.close()
                    }
                }
                audios.add(audio)
            }
        }
        it.close()
        // The list is the value of use, and the elvis after the block returns the same empty list
        // when query gives null.
        audios
    } ?: audios
}
