/*
 * Copies a finished export from sourceFile into shared audio storage and reports the outcome
 * through the view model's LiveData fields. invoke switches to the main thread and calls execute,
 * which sets exportSucceeded to true and asks AudioFileHelper for an output file; a null file ends
 * the export as cancelled. Below Android R, copying and media registration are handed to
 * ScanExportedFileCoroutine. On R and later, a pending MediaStore row is inserted, the bytes are
 * streamed into it on IO, the row is marked not pending, and PublishExportResultCoroutine reads it
 * back. The branches set exportSucceeded back to false once their work finishes.
 */
package app.garsatec

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.lifecycle.viewModelScope
import app.audio.AudioFileHelper
import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.videomodel.ExportGarsaTecViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import model.GarsaTecInfo
import java.io.File
import java.io.FileInputStream

class ExportToExternalCoroutine(
    private val viewModel: ExportGarsaTecViewModel,
    private val context: Context,
    private val extension: String,
    private val sourceFile: File,
    private val settings: GarsaTecInfo,
) : suspend (CoroutineScope) -> Unit {
    /** The form GarsaTecFFmpegListener launches (its continuation argument is unused). */
    constructor(
        viewModel: ExportGarsaTecViewModel, context: Context, extension: String, sourceFile: File,
        settings: GarsaTecInfo, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(viewModel, context, extension, sourceFile, settings)

    /** Runs execute on the main thread, where its LiveData values are set. The copy itself runs on IO. */
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) { execute() }

    fun execute() {
        viewModel.exportSucceeded.value = true
        // On R and later, only outputFile.name is used, as the MediaStore display name; the bytes
        // go to the content URI instead of this file.
        val outputFile = AudioFileHelper.createOutputFile(
            21,
            ctx = context,
            extension = extension
        )
        if (outputFile != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // The work runs in viewModelScope, so it is cancelled if the view model is
                // cleared.
                viewModel.viewModelScope.launch {
                    ScanExportedFileCoroutine(sourceFile, outputFile, context, settings, viewModel).run()
                }
            } else {
                val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                val contentUri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                val values = ContentValues()
                values.apply {
                    // A pending row stays hidden from other apps until IS_PENDING is set back to 0
                    // after the copy.
                    put(MediaStore.Audio.Media.IS_PENDING, 1)
                    put(MediaStore.Audio.Media.DISPLAY_NAME, outputFile.name)
                    put(
                        MediaStore.Audio.Media.DURATION,
                        settings.audio?.duration ?: 0
                    )
                    put(
                        MediaStore.Audio.Media.RELATIVE_PATH,
                        AudioFileHelper.relativePath
                    )
                    put(MediaStore.Audio.Media.IS_MUSIC, settings.musicTag)
                    put(MediaStore.Audio.Media.IS_RINGTONE, settings.ringtoneTag)
                    put(MediaStore.Audio.Media.IS_ALARM, settings.alarmTag)
                    put(MediaStore.Audio.Media.MIME_TYPE, mimeType)
                }
                // insert returns null when the row cannot be created, and the export is then
                // marked cancelled.
                val uri = context.contentResolver.insert(contentUri, values)
                if (uri != null) {
                    viewModel.viewModelScope.launch {
                        withContext(Dispatchers.IO) {
                            context.contentResolver.openOutputStream(uri).use { outputStream ->
                                FileInputStream(sourceFile).use { bis ->
                                    val buffer = ByteArray(1024)
                                    var bytesRead: Int
                                    // read returns -1 at end of file, which stops the loop. For
                                    // example, a 2500-byte file is written in chunks of 1024, 1024
                                    // and 452 bytes.
                                    while (bis.read(buffer).also { bytesRead = it } > 0) {
                                        outputStream!!.write(buffer, 0, bytesRead)
                                    }
                                }
                            }
                            // values still holds every column put above, so the update rewrites
                            // them together with IS_PENDING 0.
                            values.apply {
                                put(MediaStore.Audio.Media.IS_PENDING, 0)
                            }
                            context.contentResolver.update(uri, values,  null, null)
                            values.clear()
                            // The source is deleted only after the copy and the row update have
                            // completed.
                            sourceFile.delete()
                        }
                        // This runs after withContext returns, back on the launch's main
                        // dispatcher, so the LiveData setters in run execute on the main thread.
                        PublishExportResultCoroutine(viewModel, uri).run()
                    }
                } else {
                    viewModel.exportSucceeded.value = false
                    viewModel.cancelled.value = true
                }
            }
        } else {
            viewModel.exportSucceeded.value = false
            viewModel.cancelled.value = true
        }
    }
}
