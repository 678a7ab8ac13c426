/*
 * Converts a queue of videos to audio one at a time, then lets the user open, rename or delete the
 * exported files, or set one as ringtone or alarm. initViews fills the list from
 * ExportQueueManager.pendingVideos and calls processNextVideo, which hands the first unfinished
 * item to the view model. From then on the view model's LiveData drive the loop: a finished file
 * is stored on its item and the next conversion starts, while an error or cancel marks the item
 * finished and moves on. currentItem is the shared state that says a conversion is running, and
 * the back press, the cancel dialog and onDestroy read or clear it. File actions enter through
 * onItemAction, which asks the system for write or delete access through the two result launchers,
 * or opens the rename and delete dialogs whose callbacks land in onRenameConfirmed and
 * onDeleteConfirmed.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio

import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.nativebridge.NativeEventSink
import callback.DeleteResultCallback
import com.google.android.gms.internal.ads.n7_2
import com.videotoaudio.videotomp3.R
import com.videotoaudio.videotomp3.databinding.ActivityExportMultiVideoToAudioBinding
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.viewmodel.VideoToAudioViewModel
import app.dialog.CancelExportDialog
import export.BackClickListener
import app.export3.ExportAudioClickHandler
import app.export3.ExportBaseActivity
import export.ExportItemClickHandler
import app.export3.ExportQueueManager
import app.export3.ExportStartHandler
import export.HomeClickListener
import export.WriteResultCallback
import ext.setAlarmAudio
import ext.setRingtoneAudio
import ext.setVisible
import ext.showContextToast
import app.filedialog.DeleteFileDialog
import app.filedialog.RenameFileDialog
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.ItemActionListener
import app.media.MediaItem
import model.Audio
import app.audio.LocalAudioProvider
import app.media.list.ExportProgressAdapter
import share.ShareClickListener
import app.alrolio.support.ContentDeleter
import app.alrolio.support.MediaStoreDeleteRequest

class ExportMultiVideoToAudioActivity : ExportBaseActivity<ActivityExportMultiVideoToAudioBinding>(),
    ItemActionListener,
    DeleteFileDialog.DeleteFileDialogListener,
    RenameFileDialog.RenameFileDialogListener,
    CancelExportDialog.Listener {

    val viewModel: VideoToAudioViewModel by viewModels()
    lateinit var adapter: ExportProgressAdapter
    lateinit var localAudioProvider: LocalAudioProvider

    /**
     * The queue item whose conversion is running, or null when nothing is converting; a non-null
     * value makes the back press ask for confirmation instead of leaving.
     */
    @JvmField var currentItem: MediaItem? = null

    override fun getNativeAdConfig(): NativeEventSink =
        binding.layoutAd

    /**
     * Both launchers are registered as property initializers because the Activity Result API
     * requires registration before the activity reaches STARTED; registering later from a click
     * would throw.
     */
    val deleteResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), DeleteResultCallback(this))

    val writeResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), WriteResultCallback(this))

    override fun createBinding(): ActivityExportMultiVideoToAudioBinding {
        return ActivityExportMultiVideoToAudioBinding.inflate(layoutInflater)
    }

    /**
     * The adapter must exist and hold the queue before processNextVideo runs, since that method
     * searches adapter.items for the first item to convert.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        adapter = ExportProgressAdapter()
        binding.rcvExport.adapter = adapter
        adapter.submitList(ExportQueueManager.pendingVideos)

        adapter.onItemClick = ExportItemClickHandler(this)
        adapter.onItemMoreClick = ExportStartHandler(this)
        adapter.onItemCancel = ExportAudioClickHandler(this)
        processNextVideo()
    }

    override fun setupObservers() {
        // The shown percent is clamped to 0..99, so 150 shows as 99 and null as 0; an item reads
        // as done only through selectedFile, never through this value alone.
        viewModel.percentLive.observe(this) { value ->
            val percent = value?.coerceIn(0, 99) ?: 0
            // Progress goes to the text view stored under the current video's url, so only the row
            // being converted changes.
            currentItem?.video?.let { video ->
                adapter.percentViews[video.url]?.text =
                    getString(R.string.percent_value, percent.toString())
            }
        }
        // A finished conversion delivers the new audio, which is stored as the thumbnail of every
        // row with the same video url; processNextVideo later skips items whose thumbnail is set.
        viewModel.selectedFile.observe(this) { audio ->
            binding.tvHeader.text = getText(R.string.exported_files)
            binding.imgBack.setImageResource(R.drawable.ic_close)
            currentItem?.let {
                val video = it.video
                var index = -1
                adapter.items.forEachIndexed { i, item ->
                    if (item.video.url == video.url) {
                        item.thumbnail = audio
                        index = i
                    }
                }
                if (index > -1) {
                    adapter.notifyItemChanged(index)
                }
                // After the user has confirmed a cancel, isPending is true and the loop stops here
                // instead of starting another video.
                if (adapter.isPending) {
                    currentItem = null
                } else {
                    processNextVideo()
                }
            }
        }
        // The flag is reset right away because LiveData hands its last value to a new observer,
        // for example after recreation, and a stale true would mark another item finished.
        viewModel.errorLive.observe(this) {
            if (it == true) {
                viewModel.errorLive.postValue(false)
                currentItem?.let { data ->
                    adapter.markFinished(data.video)
                    processNextVideo()
                }
            }
        }
        // A cancel is handled like an error: the current item is marked finished and the queue
        // moves on, unless currentItem was already cleared by onConfirm.
        viewModel.cancelLive.observe(this) {
            if (it == true) {
                viewModel.cancelLive.postValue(false)
                currentItem?.let { data ->
                    adapter.markFinished(data.video)
                    processNextVideo()
                }
            }
        }
    }

    override fun setupListeners() {
        binding.btnBack.setOnClickListener(BackClickListener(this, 0))
        binding.btnHome.setOnClickListener(HomeClickListener(this, 0))
        binding.btnShare.setOnClickListener(ShareClickListener(1, this))
    }

    var pendingRenameItem: Audio? = null

    /**
     * While currentItem is set, leaving is routed through CancelExportDialog, whose confirmation
     * arrives in onConfirm; otherwise the base class handles the press.
     */
    override fun handleBackPress() {
        if (currentItem != null) {
            val dialog = CancelExportDialog()
            dialog.show(supportFragmentManager, CancelExportDialog::class.java.simpleName)
        } else {
            super.handleBackPress()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A recreated screen keeps the queue and the running conversion.
        if (!isFinishing) return
        // Only a real finish clears the results stored on the shared queue items and stops the
        // conversion; ExportQueueManager outlives this screen, so a later visit starts from clean
        // items.
        ExportQueueManager.pendingVideos.forEach {
            it.thumbnail = null
        }
        viewModel.cancelConversion()
    }

    /**
     * Picks the first item with no result yet that is not flagged extractAudio; with items A
     * (done), B (flagged), C (empty), C is converted. When nothing is left, currentItem becomes
     * null and the finished state is shown.
     */
    fun processNextVideo() {
        binding.tvHeader.text = getText(R.string.exporting)
        binding.imgBack.setImageResource(R.drawable.ic_close)
        val next = adapter.items.firstOrNull { it.thumbnail == null && !it.extractAudio }
        currentItem = next
        if (next != null) {
            viewModel.convertAudio(this, next.audioFile)
        } else {
            // The finished state switches the header and back icon, shows share and home, and sets
            // showTools before redrawing every row.
            binding.tvHeader.text = getString(R.string.exported_files)
            binding.imgBack.setImageResource(R.drawable.ic_back)
            binding.btnShare.visibility = View.VISIBLE
            binding.btnHome.visibility = View.VISIBLE
            adapter.showTools = true
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Marks the adapter pending before cancelling, so a result that still arrives through
     * selectedFile clears currentItem instead of starting the next video.
     */
    override fun onConfirm() {
        adapter.isPending = true
        adapter.notifyDataSetChanged()
        binding.tvHeader.text = getString(R.string.exported_files)
        binding.imgBack.setImageResource(R.drawable.ic_back)
        binding.btnHome.setVisible()
        binding.btnShare.setVisible()
        viewModel.cancelConversion()
        // Clearing currentItem lets the next back press leave directly instead of showing the
        // cancel dialog again.
        currentItem = null
    }

    /**
     * Reached from DeleteFileDialog; the ids come from viewModel.audioFiles, which onItemAction
     * fills with the single item to delete. With ids 5 and 9 the selection reads "_ID IN (5,9)".
     */
    override fun onDeleteConfirmed(position: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            val ids = viewModel.audioFiles.map {
                it.id
            }.toMutableList()
            val columns = arrayOf(MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA)
            val selection = MediaStore.Audio.Media._ID + " IN (" + ids.joinToString(",") + ")"
            val uri1: Uri =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Audio.Media.getContentUri("external")
                else MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

            // Paths are read before the rows are deleted, because once the rows are gone the DATA
            // column can no longer point to the files on disk.
            CoroutineScope(Dispatchers.IO).launch {
                // Remove the selected files from disk and from the media store
                contentResolver.query(uri1, columns, selection, null, null)?.use { cursor ->
                    val dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                    while (cursor.moveToNext()) {
                        cursor.getString(dataIndex)?.let { File(it).delete() }
                    }
                }
                contentResolver.delete(uri1, selection, null)
                // List and toast changes must run on the main thread, so they switch back from the
                // IO dispatcher; only the first entry of audioFiles is removed from the list.
                withContext(Dispatchers.Main) {
                    if (viewModel.audioFiles.isNotEmpty()) {
                        adapter.removeItem(viewModel.audioFiles[0])
                    }
                    showContextToast(R.string.delete_file_success)
                }
            }
        }
    }

    override fun onItemAction(
        action: Int, item: Any
    ) {
        // Every action works on an exported Audio; any other item type only shows the common error
        // toast.
        if (item !is Audio) {
            showContextToast(R.string.error_common)
            return
        }

        when (action) {

            // Open the exported file
            22 -> {
                val filePath = item.url
                if (File(filePath).exists()) {
                    val file = File(filePath)
                    // Only reached when the path exists on disk, so n7_2.d is never given a
                    // missing file here.
                    n7_2.d(this, file)
                } else {
                    showContextToast(R.string.file_not_exists)
                }
            }

            // Rename, asking for write access first where it is missing
            25 -> {
                // On Android 10 and later, writing to a media file this app may not own needs a
                // granted write permission on its uri; without it the rename must first get
                // access.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                    this@ExportMultiVideoToAudioActivity.checkUriPermission(
                        item.uri,
                        android.os.Binder.getCallingPid(),
                        android.os.Binder.getCallingUid(),
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    ) != android.content.pm.PackageManager.PERMISSION_GRANTED
                ) {
                    val uriList = mutableListOf<Uri>().apply { add(item.uri) }
                    if (uriList.size > 0) {

                        val listRequest = uriList.filter {
                            this@ExportMultiVideoToAudioActivity.checkUriPermission(
                                it,
                                android.os.Binder.getCallingPid(),
                                android.os.Binder.getCallingUid(),
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            ) != android.content.pm.PackageManager.PERMISSION_GRANTED
                        }

                        if (listRequest.isNotEmpty()) {
                            // On Android 11 and later, MediaStore.createWriteRequest shows the
                            // system prompt, and pendingRenameItem is set before launching so the
                            // item is still known when the rename later completes.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                val listRequestPermission = uriList.filter {
                                    this@ExportMultiVideoToAudioActivity.checkUriPermission(
                                        it,
                                        android.os.Binder.getCallingPid(),
                                        android.os.Binder.getCallingUid(),
                                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                    ) != android.content.pm.PackageManager.PERMISSION_GRANTED
                                }.toMutableList()

                                val editPendingIntent = MediaStore.createWriteRequest(contentResolver, listRequestPermission)
                                pendingRenameItem = item
                                writeResultLauncher.launch(
                                    IntentSenderRequest.Builder(editPendingIntent.intentSender).build()
                                )
                            } else {
                                // Android 10 has no write request, so the dialog opens directly.
                                pendingRenameItem = item
                                showRenameDialog(item)
                            }
                        } else {
                            RenameFileDialog.Factory.newInstance(item).let {
                                it.show(supportFragmentManager, RenameFileDialog::class.java.simpleName)
                            }
                        }
                    }
                } else {
                    // With access already held, or below Android 10, the item is remembered and
                    // the dialog opens at once; onRenameConfirmed uses pendingRenameItem to find
                    // the row to update.
                    pendingRenameItem = item
                    RenameFileDialog.Factory.newInstance(item).let {
                        it.show(supportFragmentManager, RenameFileDialog::class.java.simpleName)
                    }
                }
            }

            // Delete, through the system request where write access is missing
            21 -> {
                // audioFiles is replaced with just this item, because onDeleteConfirmed and
                // onDeleteGranted read the files to delete and the row to remove from it.
                val mediaList = mutableListOf<Audio>().apply {
                    add(item)
                }
                viewModel.audioFiles.clear()
                viewModel.audioFiles.addAll(mediaList)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val uriList = mediaList.map { it.uri }.toMutableList()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val filteredUriList = uriList.filter {
                            this@ExportMultiVideoToAudioActivity.checkUriPermission(
                                it,
                                android.os.Binder.getCallingPid(),
                                android.os.Binder.getCallingUid(),
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            ) != PackageManager.PERMISSION_GRANTED
                        }.toMutableList()

                        // Uris without write access go through the system delete prompt launched
                        // by deleteResultLauncher.
                        if (filteredUriList.isNotEmpty()) {
                            MediaStoreDeleteRequest.requestDelete(contentResolver, ArrayList(filteredUriList))

                            val deleteIntent = MediaStore.createDeleteRequest(contentResolver, filteredUriList)
                            deleteResultLauncher.launch(
                                IntentSenderRequest.Builder(deleteIntent.intentSender).build()
                            )
                        } else {
                            // With write access for every uri, each is deleted directly, and the
                            // row and toast follow right away.
                            uriList.forEach {
                                ContentDeleter.deleteUri(contentResolver, it)
                                if (viewModel.audioFiles.isNotEmpty()) {
                                    adapter.removeItem(viewModel.audioFiles[0])
                                }
                                showContextToast(R.string.delete_file_success)
                            }
                        }
                    } else {
                        // Android 10 and older versions confirm through DeleteFileDialog, whose
                        // answer arrives in onDeleteConfirmed.
                        DeleteFileDialog.Factory.newInstance(mediaList.size, 2).let {
                            it.show(supportFragmentManager, DeleteFileDialog::class.java.simpleName)
                        }
                    }
                } else {
                    val listId = mutableListOf<Long>().apply {
                        mediaList.forEach {
                            add(it.id)
                        }
                    }
                    DeleteFileDialog.Factory.newInstance(listId.size, 2).let {
                        it.show(supportFragmentManager, DeleteFileDialog::class.java.simpleName)
                    }
                }
            }

            // Ringtone and alarm hand the item to the extension helpers; any other action code
            // falls through the when and does nothing.
            23 -> {
                setRingtoneAudio(this, item)
            }

            24 -> {
                setAlarmAudio(this, item)
            }

        }
    }

    /** Opens the rename dialog for an exported file (after the write request was granted). */
    fun showRenameDialog(item: Audio) {
        RenameFileDialog.Factory.newInstance(item).show(supportFragmentManager, RenameFileDialog::class.java.simpleName)
    }

    /** The system delete request was granted: the row of the file leaves the list. */
    fun onDeleteGranted() {
        if (viewModel.audioFiles.isNotEmpty()) {
            adapter.removeItem(viewModel.audioFiles[0])
        }
        showContextToast(R.string.delete_file_success)
    }

    /**
     * The new path replaces the old file name inside the absolute path, keeping the extension:
     * "/Music/song.mp3" with newName "tune" becomes "/Music/tune.mp3".
     */
    override fun onRenameConfirmed(newName: String, item: Audio) {
        val originalFile = File(item.url)
        var newFilePath = originalFile.absolutePath
        val oldName = originalFile.name
        val extension = originalFile.extension
        val newFileName = "${newName}.${extension}"
        newFilePath = newFilePath.replace(oldName, newFileName)
        val originalFile1 = File(item.url)
        // Only API 29 itself uses the external volume uri; other versions use
        // EXTERNAL_CONTENT_URI. The row uri is built by appending the item's id.
        val uri =
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            } else {
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            }
        var item1: Audio? = null
        CoroutineScope(Dispatchers.IO).launch {
            var renamed = false
            if (originalFile1.exists() && newName.isNotEmpty()) {
                val mediaUri = Uri.withAppendedPath(uri, item.id.toString())
                val values = ContentValues()
                // On Android 10 and later the row is set pending while its name and path change,
                // and the second update clears the flag again in the same call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.Audio.AudioColumns.IS_PENDING, 1)
                    contentResolver.update(mediaUri, values, null, null)
                }
                try {
                    values.clear()
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, newFileName)
                    values.put(MediaStore.MediaColumns.DATA, newFilePath)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        values.put(MediaStore.Audio.AudioColumns.IS_PENDING, 0)
                    }
                    contentResolver.update(mediaUri, values, null, null)
                    contentResolver.notifyChange((Uri.parse("content://media")), null)
                    renamed = true

                    item1 = localAudioProvider.queryAudioFromUrl(newFilePath)
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        values.clear()
                        values.put(MediaStore.Audio.AudioColumns.IS_PENDING, 0)
                        runCatching { contentResolver.update(mediaUri, values, null, null) }
                    }
                }

                // Below Android 10 the row update changes only the stored path, so the file itself
                // is renamed here; if that fails, the row gets its old name and path back and the
                // result counts as failed.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && renamed && !originalFile1.renameTo(File(newFilePath))) {
                    renamed = false
                    item1 = null
                    values.clear()
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, oldName)
                    values.put(MediaStore.MediaColumns.DATA, item.url)
                    runCatching { contentResolver.update(mediaUri, values, null, null) }
                }
            }
            // lifecycleScope runs this on the main thread, and only once the activity is at least
            // created, so the list and toast are updated from a valid UI state.
            lifecycleScope.launchWhenCreated {
                item1?.let { newFile ->
                    pendingRenameItem?.let {
                        val oldPath = it.url
                        // The row is found by the thumbnail url equal to the pre-rename path;
                        // indexOfLast picks the last match when several rows hold the same file.
                        val index = adapter.items.indexOfLast {
                            it.thumbnail?.url == oldPath
                        }
                        if (index > -1) {
                            adapter.items[index].thumbnail = newFile
                            adapter.notifyItemChanged(index)
                        }
                    }
                    pendingRenameItem = null
                }
                // The toast reports success only when the row update succeeded and, below Android
                // 10, the file rename did too.
                showContextToast(if (renamed) R.string.file_successfully_renamed else R.string.error_common)
            }
        }
    }
}
