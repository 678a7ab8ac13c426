/*
 * Exports an audio file from VideoToAudioViewModel into shared audio storage and reports the
 * outcome through the view model's LiveData. The class is a Function2 over a scope and a
 * continuation, so it can be passed as a coroutine block, and invoke starts exportToExternal with
 * the completion it is given. exportToExternal first picks an unused file name. On API 30+ it
 * inserts a pending MediaStore row, streams sourceFile into it, publishes the row and deletes the
 * source. On older versions it copies the file on the IO dispatcher and inserts or updates the
 * MediaStore row by path; the success paths end by setting selectedFile or errorLive and resetting
 * successLive.
 */
package app.export

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.lifecycle.viewModelScope
import app.audio.AudioFileHelper
import app.audio.LocalAudioProvider
import app.media.AudioFile
import app.media2.MediaStoreHelper
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.viewmodel.VideoToAudioViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import model.Audio
import java.io.File

class ExportToExternalCoroutine(
    private val viewModel: VideoToAudioViewModel,
    private val item: AudioFile,
    private val extension: String,
    private val context: Context,
    private val sourceFile: File
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** The form PrisaNiaCoroutine launches as a coroutine block (the completion comes from launch). */
    constructor(viewModel: VideoToAudioViewModel, item: AudioFile, extension: String, context: Context, sourceFile: File,
                @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel, item, extension, context, sourceFile)

    /**
     * Starts exportToExternal on the calling thread without a dispatcher, returning
     * COROUTINE_SUSPENDED if it suspends or its result if it finishes; the scope argument is not
     * used.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::exportToExternal.startCoroutineUninterceptedOrReturn(completion)

    /**
     * On API 30+ the insert and byte copy run in the caller's context; only the older branch moves
     * its file work onto Dispatchers.IO.
     */
    suspend fun exportToExternal() {
        // Posted first to mark the export as running; the handled outcomes below set it back to
        // false.
        viewModel.successLive.postValue(true)
        val name = item.fileName
        val tag = AudioFileHelper.tag
        val dir = AudioFileHelper.outputDirectory()
        // Tries name.ext, then name(1).ext, name(2).ext and so on until nothing exists at that
        // path; for example, if song.mp3 and song(1).mp3 exist, index stops at 2 and the target is
        // song(2).mp3.
        var file = File(dir, "$name.$extension")
        var index = 0
        while (file.exists()) {
            index++
            file = File(dir, "$name($index).$extension")
        }
        // API 30 (R) and above write through a MediaStore content URI; earlier versions write the
        // file path directly and register it afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Returns null for an unknown extension, in which case the MIME_TYPE column is put as
            // null.
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            val uri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            val values = ContentValues().apply {
                // A pending row is hidden from other apps until the bytes are written; the flag is
                // cleared after the copy succeeds.
                put(MediaStore.Audio.Media.IS_PENDING, 1)
                put(MediaStore.Audio.Media.DISPLAY_NAME, file.name)
                put(MediaStore.Audio.Media.DURATION, item.durationMs)
                put(MediaStore.Audio.Media.RELATIVE_PATH, AudioFileHelper.relativePath)
                put(MediaStore.Audio.Media.IS_MUSIC, true)
                put(MediaStore.Audio.Media.IS_ALARM, true)
                put(MediaStore.Audio.Media.IS_RINGTONE, true)
                put(MediaStore.Audio.Media.MIME_TYPE, mimeType)
            }
            // A null result means the row could not be created, which goes to the else branch and
            // reports an error.
            val targetUri = context.contentResolver.insert(uri, values)
            val state = viewModel.errorLive
            val success = viewModel.successLive
            if ((targetUri != null)) {
                try {
                    context.contentResolver.openOutputStream(targetUri).use { os ->
                        sourceFile.inputStream().use { fis ->
                            val bytes = ByteArray(1024)
                            var read: Int
                            // Copies in 1 KB chunks and stops when read returns -1 at end of
                            // stream.
                            while (fis.read(bytes).also { read = it } > 0) {
                                os!!.write(bytes, 0, read)
                            }
                        }
                    }
                    // Reuses the same ContentValues with IS_PENDING set to 0, so the update
                    // rewrites every column and makes the entry visible.
                    values.put(MediaStore.Audio.Media.IS_PENDING, 0)
                    context.contentResolver.update(targetUri, values, null, null)
                    values.clear()
                    // The source is deleted only after the MediaStore copy and publish have
                    // completed.
                    sourceFile.delete()
                    // Runs on the view model's scope: it queries the new row back by its URI and
                    // selects it, or flags an error if nothing is found.
                    viewModel.viewModelScope.launch {
                        success.value = false
                        val audio = viewModel.repository.queryAudioByUri(targetUri)
                        if ((audio != null)) {
                            viewModel.selectedFile.value = audio
                        } else {
                            state.value = true
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Removes the partly written pending row; runCatching keeps a failing delete
                    // from escaping the catch block.
                    runCatching { context.contentResolver.delete(targetUri, null, null) }
                    // postValue is used because this code may run off the main thread.
                    success.postValue(false)
                    state.postValue(true)
                }
            } else {
                success.postValue(false)
                state.postValue(true)
            }
        } else {
            // The copy and MediaStore work run on Dispatchers.IO, and the LiveData values are then
            // set on the scope's own context.
            viewModel.viewModelScope.launch {
                val path = file.absolutePath
                val audio = try {
                    withContext(Dispatchers.IO) {
                        // copyTo does not overwrite, so it relies on the unused name chosen above;
                        // any exception in this block turns into a null audio and an error.
                        sourceFile.copyTo(file)
                        run {
                    var selected: Audio? = null
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        val outputFile = File(path)
                        if ((outputFile.exists())) {
                            // A duration of 0 or less registers nothing and leaves selected null,
                            // which ends in errorLive being set.
                            val duration = MediaStoreHelper.getDuration(path)
                            if ((duration > 0)) {
                                // Converts milliseconds to seconds, the unit MediaStore date
                                // columns use.
                                val dateModified = System.currentTimeMillis() / 1000
                                val scannedFile = item.tagAudio
                                // Falls back to the file name when the tag has no title.
                                val title = if ((scannedFile.title.isEmpty())) outputFile.name else scannedFile.title
                                val values = ContentValues().apply {
                                    put(MediaStore.Audio.Media.DURATION, duration)
                                    put(MediaStoreHelper.COLUMN_TITLE, title)
                                    // Album and artist are written trimmed, and only when the tag
                                    // has them.
                                    if ((scannedFile.album.isNotEmpty())) {
                                        put(MediaStoreHelper.COLUMN_ALBUM, scannedFile.album.trim())
                                    }
                                    if ((scannedFile.artist.isNotEmpty())) {
                                        put(MediaStoreHelper.COLUMN_ARTIST, scannedFile.artist.trim())
                                    }
                                    put(MediaStoreHelper.COLUMN_DATE_ADDED, dateModified)
                                    put(MediaStoreHelper.COLUMN_DATE_MODIFIED, dateModified)
                                    put(MediaStoreHelper.COLUMN_SIZE, outputFile.length())
                                    put(MediaStoreHelper.COLUMN_MIME_TYPE, "audio/*")
                                    put(MediaStore.Audio.Media.DATA, path)
                                    put(MediaStoreHelper.COLUMN_IS_MUSIC, true)
                                    put(MediaStoreHelper.COLUMN_IS_ALARM, true)
                                    put(MediaStoreHelper.COLUMN_IS_RINGTONE, true)
                                }
                                val contentResolver = context.contentResolver
                                // Looks for a row with the same DATA path: if one exists it is
                                // updated in place; otherwise a new row is inserted and a media
                                // scan is broadcast for the returned URI.
                                val cursor = contentResolver.query(
                                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                    null,
                                    MediaStore.Audio.Media.DATA + " = ?",
                                    arrayOf(path), null
                                )
                                if ((cursor != null && cursor.count > 0)) {
                                    contentResolver.update(
                                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                        values,
                                        MediaStore.Audio.Media.DATA + " = ?",
                                        arrayOf(path)
                                    )
                                } else {
                                    val uri =
                                        contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
                                    context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                                }
                                cursor?.close()
                                // Reads the Audio for the written path; it becomes the block's
                                // result and stays null if any check above failed.
                                selected = LocalAudioProvider(context).queryAudioFromUrl(path)
                            }
                        }
                    }
                    return@run (selected)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A failed copy or registration gives a null audio, which sets errorLive
                    // below.
                    null
                }
                if ((audio != null)) {
                    viewModel.selectedFile.value = audio
                } else {
                    viewModel.errorLive.value = true
                }
                // Reset after either outcome so the running state always ends here on this path.
                viewModel.successLive.value = false
            }
        }
    }
}
