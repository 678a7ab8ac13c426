/*
 * Copies a finished merged audio file into shared storage and reports the outcome through the view
 * model's LiveData. isSaving brackets the work, audioResult receives the stored entry, and
 * isCancelled signals that the file could not be created or registered. On Android 11 and later
 * the file is inserted into MediaStore as pending, streamed in, and then published. Earlier
 * versions copy it to the created path on the IO dispatcher and register it by path.
 */
package app.export2

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.lifecycle.viewModelScope
import app.audio.AudioFileHelper
import app.export2.MediaStoreSuspend as MediaStoreHelper
import com.torvozo.videotoaudio.audioeditor.ui.home.mergeaudio.ExportMergeAudioViewModel
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.FileUtils

suspend fun ExportMergeAudioViewModel.exportToExternal(
    context: Context,
    originalExtension: String,
    inputFile: File,
    duration: Int
) {
    isSaving.postValue(true)
    // A null result posts both flags and ends the export without writing anything.
    val outputFile = AudioFileHelper.createFile(22, context, originalExtension)

    if (outputFile != null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val contentType: String? =
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(originalExtension)
            val uri: Uri = MediaStore.Audio.Media.getContentUri("external")
            val values = ContentValues().apply {
                // A pending entry stays hidden from other apps until the update below sets this
                // column back to 0.
                put(MediaStore.Audio.Media.IS_PENDING, 1)
                put(MediaStore.Audio.Media.DISPLAY_NAME, outputFile.name)
                put(MediaStore.Audio.Media.DURATION, duration)
                put(MediaStore.Audio.Media.RELATIVE_PATH, AudioFileHelper.relativePath)
                put(MediaStore.Audio.Media.IS_MUSIC, true)
                put(MediaStore.Audio.Media.IS_RINGTONE, true)
                put(MediaStore.Audio.Media.IS_ALARM, true)
                put(MediaStore.Audio.Media.MIME_TYPE, contentType)
            }

            val newUri = context.contentResolver.insert(uri, values)

            // When the insert fails, the function returns before copying, and inputFile is left in
            // place.
            if (newUri == null) {
                isSaving.postValue(false)
                isCancelled.postValue(true)
                return
            }

            try {
                context.contentResolver.openOutputStream(newUri).use { outputStream ->
                    FileInputStream(inputFile).use { fis ->
                        val buffer = ByteArray(1024)
                        var length: Int
                        // Copies in 1024-byte chunks until read returns -1 at end of stream.
                        while (fis.read(buffer).also { length = it } > 0)
                            outputStream!!.write(buffer, 0, length)
                    }
                }
            } catch (e: Exception) {
                // Removes the half-written pending entry so no partial item stays in MediaStore,
                // then rethrows the exception to the caller.
                context.contentResolver.delete(newUri, null, null)
                throw e
            }
            // Reuses the same values, so the update writes every column again with only the
            // pending flag changed.
            values.put(MediaStore.Audio.Media.IS_PENDING, 0)
            context.contentResolver.update(newUri, values, null, null)

            values.clear()
            // The source file is deleted only after the entry has been published.
            inputFile.delete()
            // The lookup runs in a new coroutine, so this function returns before audioResult or
            // isCancelled is posted.
            viewModelScope.launch {
                isSaving.postValue(false)
                val audioAdd = repository.queryAudioByUri(newUri)
                if (audioAdd != null) {
                    audioResult.postValue(audioAdd)
                } else isCancelled.postValue(true)
            }
        } else {
            // All of the work for older versions is launched here, so the function returns right
            // away, and inputFile is kept.
            viewModelScope.launch(Dispatchers.IO) {
                FileUtils.copyFile(inputFile, outputFile)
                val audioAdd = MediaStoreHelper.addToMediaStore(
                    getApplication(),
                    outputFile.absolutePath
                )
                isSaving.postValue(false)
                if (audioAdd != null) {
                    audioResult.postValue(audioAdd)
                } else isCancelled.postValue(true)
            }
        }
    } else {
        isSaving.postValue(false)
        isCancelled.postValue(true)
    }
}
