/*
 * Wraps a Context to read audio entries from MediaStore and to group loaded entries into folders.
 * audioUri picks the external-volume collection for the SDK level and is the query target for path
 * lookups and for queryAllAudio, while queryAudioByUri queries whatever URI it is given. Both
 * single-item lookups read only the first cursor row and return null when there is none or its
 * path or name is null. They build the item URI from EXTERNAL_CONTENT_URI and the row id.
 * updateAudioLabels works only on an already loaded list.
 */
package app.audio

import android.content.ContentUris
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.media2.queryDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import model.Audio
import model.AudioFolder

class LocalAudioProvider(val context: Context) {
    @JvmField
    val audioUri: Uri =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        }

    /**
     * Runs on Dispatchers.IO and selects rows whose DATA equals path, so a path MediaStore has not
     * indexed gives null. Unlike queryAllAudio, a duration still zero after queryDuration is kept
     * rather than skipped.
     */
    suspend fun queryAudioFromUrl(path: String): Audio? = withContext(Dispatchers.IO) {
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATE_ADDED,
        )
        val selection = MediaStore.Audio.AudioColumns.DATA + " = ?"
        val selectionArgs = arrayOf(path)
        return@withContext context.contentResolver
            .query(audioUri, projection, selection, selectionArgs, null)?.use cursor@{
                val idColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
                val nameDataColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
                val nameColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
                val durationColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
                val dateAddColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)

                if (!it.moveToFirst()) {
                    it.close()
                    return@cursor null
                }

                val id = it.getLong(idColumn)
                val title = it.getString(nameColumn) ?: return@cursor null
                val dataPath = it.getString(nameDataColumn) ?: return@cursor null
                val dateAdd = it.getInt(dateAddColumn)
                var duration = it.getInt(durationColumn)
                if (duration == 0) {
                    duration = queryDuration(dataPath)
                }
                val uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
                Audio(id, uri, dataPath, title, duration, dateAdd)
            }
    }

    fun queryAudioByUri(uri: Uri): Audio? {
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATE_ADDED,
        )
        // With a collection URI several rows may match, and the descending DATE_ADDED order makes
        // moveToFirst pick the newest one.
        val sortOrder = MediaStore.Audio.Media.DATE_ADDED + " DESC";
        val cursor = context.contentResolver.query(
            uri, projection, null, null, sortOrder
        ) ?: return null
        return cursor.use {
            val nameDataColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
            val idColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val nameColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
            val durationColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
            val dateAddColumn = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)
            if (!it.moveToFirst()) {
                it.close()
                return@use null
            }

            val id = it.getLong(idColumn)
            val path: String = it.getString(nameDataColumn) ?: return@use null
            val title: String = it.getString(nameColumn) ?: return@use null
            val dateAdd: Int = it.getInt(dateAddColumn)
            var duration: Int = it.getInt(durationColumn)
            if (duration == 0) {
                // MediaStore has no duration yet, read it from the file itself
                duration = try {
                    val retriever = MediaMetadataRetriever()
                    // A missing duration key gives 0. A non-numeric value makes toInt throw
                    // NumberFormatException, which, like a failing setDataSource, is caught below
                    // and also yields 0. The finally block releases the retriever in every case.
                    try {
                        retriever.setDataSource(path)
                        val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        durationStr?.toInt() ?: 0
                    } finally {
                        retriever.release()
                    }
                } catch (e: Exception) {
                    0
                }
            }
            val contentUrl = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)

            Audio(id, contentUrl, path, title, duration, dateAdd)
        }
    }

    /**
     * Groups audios into folders: first one named [label] with every audio, then one per directory
     * in the order first met. No audios give an empty list.
     */
    fun updateAudioLabels(label: String, audios: ArrayList<Audio>): ArrayList<AudioFolder> {
        val folders = ArrayList<AudioFolder>()
        if (audios.isNotEmpty()) {
            folders.add(AudioFolder(label, audios))
            // groupByTo a LinkedHashMap keeps directories in first-seen order. For urls /a/x.mp3,
            // /b/y.mp3 and /a/z.mp3, the folders are label with 3 items, a with x and z, and b
            // with y. A url without a parent is grouped under the empty-string key.
            audios.groupByTo(LinkedHashMap()) { File(it.url).parent ?: "" }.forEach { (dir, items) ->
                folders.add(AudioFolder(File(dir).name, ArrayList<Audio>(items)))
            }
        }
        return folders
    }
}
