/*
 * Copies the exported file to its final path on IO. Below Android R, it also registers the file in
 * the MediaStore audio table and reads it back as an Audio. When the copied file exists and
 * MediaStoreHelper reports a positive duration, a row of values is either inserted, followed by a
 * media-scan broadcast, or used to update the existing row with the same DATA path. On R and later
 * no row is registered, audio stays null, and the result is always cancelled. exportSucceeded is
 * cleared last, after resultHolder or cancelled is set.
 */
package app.garsatec

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.audio.LocalAudioProvider
import app.media2.MediaStoreHelper
import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.videomodel.ExportGarsaTecViewModel
import model.Audio
import model.GarsaTecInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.FileUtils
import java.io.File

class ScanExportedFileCoroutine(
    private val sourceFile: File,
    private val outputFile: File,
    private val context: Context,
    private val settings: GarsaTecInfo,
    private val viewModel: ExportGarsaTecViewModel,
) {
    suspend fun run() {
        // Only the copy leaves the caller's dispatcher; the LiveData writes below run on the
        // caller's context.
        withContext(Dispatchers.IO) { FileUtils.copy(sourceFile, outputFile) }
        val absolutePath: String = outputFile.absolutePath
        val audio: Audio? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                null
            else {
                val outputFile = File(absolutePath)
                if (outputFile.exists()) {
                    val duration: Long = MediaStoreHelper.getDuration(absolutePath)
                    // A duration of 0 or less is treated as an unreadable file: nothing is
                    // registered and the result is cancelled.
                    if (duration > 0) {
                        // MediaStore date columns are in seconds, so the millisecond clock is
                        // divided by 1000; for example, 12_345 ms becomes 12.
                        val dateAdded = System.currentTimeMillis() / 1000
                        val values = ContentValues()
                        values.put(MediaStore.Audio.Media.DURATION, duration)
                        values.put(MediaStoreHelper.titleColumn, outputFile.name)
                        values.put(MediaStoreHelper.dateAddedColumn, dateAdded)
                        values.put(MediaStoreHelper.dateModifiedColumn, dateAdded)
                        values.put(MediaStoreHelper.sizeColumn, outputFile.length())
                        values.put(MediaStoreHelper.mimeTypeColumn, "audio/*")
                        values.put(MediaStore.Audio.Media.DATA, absolutePath)
                        values.put(MediaStoreHelper.isMusicColumn, true)
                        values.put(MediaStoreHelper.isAlarmColumn, true)
                        values.put(MediaStoreHelper.isRingtoneColumn, true)
                        val contentResolver = context.contentResolver
                        // The query looks for an existing row with the same DATA path, which
                        // decides between insert and update.
                        val cursor: Cursor? = contentResolver.query(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            null,
                            MediaStore.Audio.Media.DATA + " = ?",
                            arrayOf(absolutePath),
                            null
                        )
                        // A null cursor is handled the same way as an empty one, so both lead to
                        // an insert.
                        if (cursor == null || cursor.count <= 0) { // A corresponding table entry not exists.
                            val insertedContentUri: Uri? = contentResolver.insert(
                                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                values
                            )
                            // The broadcast carries the inserted URI, which is null if the insert
                            // failed.
                            val scanIntent =
                                Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, insertedContentUri)
                            context.sendBroadcast(scanIntent)
                        } else {
                            contentResolver.update(
                                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                values,
                                MediaStore.Audio.Media.DATA + " = ?",
                                arrayOf(absolutePath)
                            )
                        }
                        // The cursor is closed on both branches; a null cursor is skipped.
                        cursor?.close()
                        // The Audio is looked up by file path, not by the inserted URI, and a null
                        // result leads to cancelled.
                        LocalAudioProvider(context).queryAudioFromUrl(absolutePath)
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        if (audio == null) {
            viewModel.cancelled.value = true
        } else {
            viewModel.resultHolder.value = audio
        }
        viewModel.exportSucceeded.value = false
    }
}
