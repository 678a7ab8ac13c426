/*
 * Copies an already-produced temporary audio file into shared storage and reports the outcome
 * through the view model's LiveData fields. Below Android 11 (R) it copies the bytes into a file
 * made by AudioFileHelper and registers that path with the media store. From R on it inserts a
 * pending MediaStore audio row, streams the bytes into it and then clears the pending flag.
 * isEnabled is set true on entry and false when each path ends. A found Audio goes to
 * formatClicks, while a failed step sets isSelected to true.
 */
package app.prisania

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.lifecycle.viewModelScope
import app.audio.AudioFileHelper
import app.export2.MediaStoreSuspend as MediaStoreHelper
import com.torvozo.videotoaudio.audioeditor.ui.home.formataudio.ExportFormatAudioViewModel
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.launch
import model.Audio

class ExportToExternal(
    private val viewModel: ExportFormatAudioViewModel,
    private val context: Context,
    private val extension: String,
    private val tempFile: File,
    private val audioInfo: Audio,
) {
    /**
     * The entry steps use postValue because export is a suspend function and may run off the main
     * thread; the coroutines launched in viewModelScope set .value directly, since that scope runs
     * on the main dispatcher.
     */
    suspend fun export() {
        viewModel.isEnabled.postValue(true)
        val compressedFile =
            AudioFileHelper.createOutputFile(type = 23, ctx = context, extension = extension)
        // A null output file skips both branches and goes to the failure handling at the end.
        if (compressedFile != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // The copy and the media store registration run in the view model's scope, so
                // export returns before they finish on this branch.
                viewModel.viewModelScope.launch {
                    tempFile.copyTo(compressedFile)

                    // A non-null Audio from the media store is posted to formatClicks and a null
                    // one marks isSelected; in both cases isEnabled is cleared afterwards.
                    val addAction = { it: Audio? ->
                        if (it != null) {
                            viewModel.formatClicks.value = it
                        } else viewModel.isSelected.value = true

                        viewModel.isEnabled.value = false
                    }
                    addAction(
                        MediaStoreHelper.addToMediaStore(
                            context,
                            compressedFile.absolutePath
                        )
                    )

                }
            } else {
                // The mime type is null when the extension is not known to MimeTypeMap, and that
                // null is stored as the item's MIME_TYPE.
                val mime_type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                val collection = MediaStore.Audio.Media.getContentUri(
                    MediaStore.VOLUME_EXTERNAL
                )
                val details = ContentValues().apply {
                    // While IS_PENDING is 1 the new item is hidden from other apps, until the
                    // update below sets it to 0.
                    put(MediaStore.Audio.Media.IS_PENDING, 1)
                    put(MediaStore.Audio.Media.DISPLAY_NAME, compressedFile.name)
                    put(MediaStore.Audio.Media.DURATION, audioInfo.duration)
                    put(
                        MediaStore.Audio.Media.RELATIVE_PATH,
                        AudioFileHelper.relativePath
                    )
                    put(MediaStore.Audio.Media.MIME_TYPE, mime_type)
                }
                val contentResolver = context.contentResolver
                // insert returns null when the row cannot be created, which leads to the else
                // branch that signals failure.
                val item = contentResolver.insert(
                    collection, details
                )

                if (item != null) {
                    // Write data into the pending audio file.
                    val outputStream = contentResolver.openOutputStream(item)
                    val inputStream = FileInputStream(tempFile)
                    try {
                        val buf = ByteArray(1024)
                        var len: Int
                        // read returns -1 at end of file, which ends the loop; for a 2500-byte
                        // file the writes are 1024, 1024 and 452 bytes.
                        while (inputStream.read(buf).also { len = it } > 0) {
                            outputStream!!.write(buf, 0, len)
                        }
                        outputStream?.close()
                        // The same values are written back with IS_PENDING 0, which publishes the
                        // item once its bytes are closed.
                        details.put(MediaStore.Audio.Media.IS_PENDING, 0)
                        contentResolver.update(item, details, null, null)
                    } catch (e: Exception) {
                        // A failed copy removes the pending item and is handled like a failed insert.
                        runCatching { contentResolver.delete(item, null, null) }
                        viewModel.isEnabled.postValue(false)
                        viewModel.isSelected.postValue(true)
                        return
                    } finally {
                        inputStream.close()
                        outputStream?.close()
                    }
                    details.clear()

                    // On this branch the temporary file is deleted once its bytes are in the media
                    // store item.
                    tempFile.delete()

                    val noEnableAction = { it: Audio ->
                        viewModel.formatClicks.value = it
                    }
                    val noAddedAction = { viewModel.isSelected.value = true }

                    // The new item is read back by its Uri: a found Audio is posted to
                    // formatClicks, otherwise isSelected is set.
                    viewModel.viewModelScope.launch {
                        viewModel.isEnabled.value = false
                        viewModel.repository.queryAudioByUri(item)
                            ?.let { noEnableAction(it) }
                            ?: noAddedAction.invoke()
                    }
                } else {
                    viewModel.isEnabled.postValue(false)
                    viewModel.isSelected.postValue(true)
                }
            }
        } else {
            viewModel.isEnabled.postValue(false)
            viewModel.isSelected.postValue(true)
        }
    }

}
