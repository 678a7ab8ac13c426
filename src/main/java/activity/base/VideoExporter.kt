/*
 * Exports a video to shared storage and reports the MediaStore row it ends up in. After the dialog
 * opens, a null output file ends the export at once by setting permissionGranted. Below Android R,
 * the existing file at item.url is registered in MediaStore by path and read back through
 * LocalVideoProvider. From R on, its bytes are copied into a pending MediaStore entry, which is
 * then published, and the source file is deleted. The row is then queried from viewModelScope.
 * Both paths end by setting result and calling onExported, or by closing the dialog and setting
 * permissionGranted.
 */
package activity.base

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.lifecycle.viewModelScope
import app.audio.AudioFileHelper
import app.audio.LocalVideoProvider
import app.media2.MediaStoreHelper
import com.torvozo.videotoaudio.audioeditor.ui.home.MainVideoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.Video
import java.io.File
import java.io.FileInputStream

suspend fun exportToExternal(viewModel: MainVideoViewModel, item: Video, context: Context, extension: String) {
    viewModel.dialogShown.value = true
    // This stays null when the legacy path finds no file or a duration of zero or less, which
    // leads to the permissionGranted branch at the end.
    var audio1: Video? = null

    val file = File(item.url)
    // A null result ends the export before any MediaStore work. Only its name is used, as the
    // display name on the scoped path.
    val outputFile = AudioFileHelper.createOutputFile(11, context, extension)

    if (outputFile == null) {
        Log.d("naoh", "exportToExternal: 1")
        viewModel.dialogShown.value = false
        viewModel.permissionGranted.value = true
        return
    }

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        // Legacy storage: register the output file with MediaStore directly
        val exportPath = item.url

        val file = File(exportPath)
        if (file.exists()) {

            // A duration of zero or less skips registration entirely.
            val videoDate = MediaStoreHelper.getDuration(exportPath)

            if (videoDate > 0) {
                // MediaStore date columns hold seconds, so milliseconds are divided by 1000. For
                // example, 5,500 ms becomes 5.
                val timeSeconds = System.currentTimeMillis() / 1000
                val values = ContentValues()
                values.put(MediaStore.Video.Media.DURATION, videoDate)
                values.put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
                values.put(MediaStore.Video.Media.DATE_ADDED, timeSeconds)
                values.put(MediaStore.Video.Media.DATE_MODIFIED, timeSeconds)
                values.put(MediaStore.Video.Media.SIZE, file.length())
                values.put(MediaStore.Video.Media.MIME_TYPE, "video/*")
                values.put(MediaStore.Video.Media.DATA, exportPath)


                val contentResolver = context.contentResolver
                val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                val selection = MediaStore.Video.Media.DATA + " = ?"
                // This looks for a row with the same path, so a repeated export updates that row
                // instead of inserting a second one.
                val cursor = contentResolver.query(uri, null, selection, arrayOf(exportPath), null)

                if (cursor != null && cursor.getCount() > 0) {
                    contentResolver.update(uri, values, selection, arrayOf(exportPath))
                } else {
                    val newUri = contentResolver.insert(uri, values)
                    // Only a freshly inserted row triggers a media-scanner broadcast, carrying the
                    // new row's URI.
                    context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, newUri))

                }

                if (cursor != null) {
                    cursor.close()
                }

                // The row is re-read by path on the IO dispatcher, so the reported Video carries
                // the stored id.
                val videoProvider = LocalVideoProvider(context)
                audio1 = kotlinx.coroutines.withContext(Dispatchers.IO){
                    val videoSelection = videoProvider.querySingle(MediaStore.Video.Media.DATA + "=?", arrayOf(exportPath))
                    videoSelection
                }

            }
        }
    } else {
        // Scoped storage: copy the file into a pending MediaStore entry, then publish it
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        val collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        val contentValues = ContentValues()
        // IS_PENDING set to 1 keeps the entry hidden from other apps while the bytes are still
        // being written.
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, outputFile.name)
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, AudioFileHelper.relativePath)
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)


        // A null URI means no row was created, so the export ends with the permission flag set.
        val uri = context.contentResolver.insert(collection, contentValues)


        if (uri == null) {
            Log.d("naoh", "exportToExternal: 3")
            viewModel.dialogShown.value = false
            viewModel.permissionGranted.value = true
            return
        }

        val newFile = context.contentResolver.openOutputStream(uri)
        try {
            // The copy reads 1024 bytes at a time until read stops returning a positive count. For
            // example, a 2,500-byte file takes reads of 1024, 1024 and 452 bytes.
            withContext(Dispatchers.IO) {
                newFile.use {
                    FileInputStream(file).use { fileInputStream ->
                        val buffer = ByteArray(1024)
                        var bytesRead: Int
                        while (fileInputStream.read(buffer).also { bytesRead = it } > 0) {
                            newFile!!.write(buffer, 0, bytesRead)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A failed copy removes the half-written pending row before the exception propagates.
            context.contentResolver.delete(uri, null, null)
            throw e
        }

        // The same ContentValues are reused, so this update rewrites name, relative path and MIME
        // type while clearing IS_PENDING, which publishes the entry.
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
        context.contentResolver.update(uri, contentValues, null, null)

        contentValues.clear()

        // The source file is deleted only after the copy has been published.
        file.delete()

        // The lookup runs in viewModelScope and the function returns right after launching it, so
        // the result or the permission flag is set after exportToExternal has finished.
        viewModel.viewModelScope.launch {
            audio1 = withContext(Dispatchers.IO){
                queryVideoFromUri(viewModel.repository, uri)
            }

            if(audio1 != null){
                viewModel.dialogShown.value = false
                viewModel.result.value = (audio1)
                viewModel.onExported()
            }
            else {
                Log.d("naoh", "exportToExternal: 2")
                viewModel.dialogShown.value = false
                viewModel.permissionGranted.value = true
            }
        }
        return
    }

    // Only the legacy path reaches this point, and the dialog closes before the outcome is
    // reported.
    viewModel.dialogShown.value = false

    if (audio1 == null){
        viewModel.permissionGranted.value = true
    } else {

        // The library's row is reported, so its id serves a later rename or delete.
        viewModel.result.value = (audio1)
        viewModel.onExported()
    }
}
