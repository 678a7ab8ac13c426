/*
 * Hosts a two-page pager of the user's audio and video lists and carries out the actions those
 * lists ask for: opening, sharing, setting alarm or ringtone, deleting and renaming media. From
 * API 30 on, deletes go through requestDeleteUris, which either deletes writable URIs directly or
 * hands them to a system delete request whose result goes to DeleteResultCallback. Below API 30,
 * the choice is copied into a view-model list, DeleteFileDialog confirms it, and onDeleteConfirmed
 * builds an ID selection from that list. Renames may first pass through a system write request
 * before RenameFileDialog and onRenameConfirmed update the MediaStore row. mediaType carries which
 * list (1 video, 2 audio) a delete concerns between these steps.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.alrolio

import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.provider.BaseColumns
import android.provider.MediaStore
import android.util.Log
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.BaseFragment
import callback.TabConfigStrategy
import callback.WriteResultCallback
import com.google.android.gms.internal.ads.n7_2
import com.google.android.material.tabs.TabLayoutMediator
import com.videotoaudio.videotomp3.R
import com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.viewmodel.MyAudioViewModel
import com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.viewmodel.MyVideoViewModel
import databinding.ActivityMyStudioBinding
import databinding.AdBannerBinding
import ext.fourDpToPx
import ext.openWriteSettings
import ext.setAlarmAudio
import ext.setRingtoneAudio
import ext.showContextToast
import app.filedialog.DeleteFileDialog
import app.filedialog.RenameFileDialog
import filedialog.WriteSettingsDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.Audio
import model.Video
import myaudio.MyAudioFragment
import myaudio.MyVideoFragment
import app.alrolio.support.ContentDeleter
import app.alrolio.support.DeleteResultCallback
import app.alrolio.support.DepthPageTransformer
import app.alrolio.support.InjectableActivity
import app.alrolio.support.MediaStoreDeleteRequest
import app.alrolio.support.RemoveAudioUnderRCoroutine
import app.alrolio.support.RemoveVideoUnderRCoroutine
import java.io.File

/**
 * Acts as the listener for both list fragments and for the delete, rename and write-settings
 * dialogs, so their callbacks land in the override methods below.
 */
class AlroLioActivity : InjectableActivity<ActivityMyStudioBinding>(), MyVideoFragment.VideoActionListener, MyAudioFragment.AudioActionListener, DeleteFileDialog.DeleteFileDialogListener, RenameFileDialog.RenameFileDialogListener, WriteSettingsDialog.FileActionListener {
    private lateinit var fragmentList: List<BaseFragment<*>>
    /**
     * Labels in the same order as the pager pages: index 0 audio, index 1 video.
     */
    lateinit var tabTitles: ArrayList<String>
    val videoViewModel: MyVideoViewModel by viewModels()
    val audioViewModel: MyAudioViewModel by viewModels()
    /**
     * 1 selects the video list and 2 the audio list. The video-option and audio-choice callbacks
     * set it before a delete, requestDeleteUris reads it to pick the list to reload, and a direct
     * delete resets it to 1.
     */
    var mediaType = 1
    /**
     * Set to the audio item just before the write request launches, so the item is held while that
     * request is outstanding.
     */
    var pendingWriteAudio: Audio? = null

    /**
     * Registered as a field initialiser so the launcher exists before the activity reaches
     * STARTED, which the activity result API requires.
     */
    private val deleteRequestLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), DeleteResultCallback(this))

    // On Android 11+, items the app cannot write to are removed through a system delete request.
    fun requestDeleteUris(uris: ArrayList<Uri>) {

        // Below API 30 this returns at once and nothing is deleted. From API 30 on, when the app
        // lacks a write grant for any URI, all of them go to the system delete request.
        val urisNotPermission = when {
            // Binder.getCallingPid and getCallingUid, called outside a binder transaction, return
            // this app's own process and user IDs, so the check asks whether the app itself holds
            // write access.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> uris.filter {
                checkUriPermission(
                    it, Binder.getCallingPid(), Binder.getCallingUid(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                ) != PackageManager.PERMISSION_GRANTED
            }

            else -> return
        }

        // When every URI is already writable, each one is deleted directly; then the list that
        // mediaType names is reloaded once and mediaType goes back to 1.
        if (urisNotPermission.isNotEmpty()) {
            MediaStoreDeleteRequest.requestDelete(contentResolver, uris)
            // The returned PendingIntent's sender is wrapped for the launcher; the system shows
            // its confirmation and the outcome reaches DeleteResultCallback, so no reload happens
            // on this path.
            val req = MediaStore.createDeleteRequest(contentResolver, uris)
            deleteRequestLauncher.launch(IntentSenderRequest.Builder(req.intentSender).build())
        } else {
            uris.forEach {
                ContentDeleter.deleteUri(contentResolver, it)
            }
            showContextToast(R.string.delete_file_success)
            // For example, after onAudiosChosen sets 2, the audio list reloads with the all-audio
            // label string as its argument.
            if (mediaType == 1) videoViewModel.loadVideos()
            if (mediaType == 2) audioViewModel.loadAudios(getString(R.string.all_audio))
            mediaType = 1
        }
    }

    /**
     * Builds the pager and links the tab row to it, then loads the video list once.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        fragmentList = arrayListOf(MyAudioFragment(), MyVideoFragment())
        tabTitles = arrayListOf(getString(R.string.audio), getString(R.string.video))

        binding.vpStudio.adapter = StudioPagerAdapter(supportFragmentManager, lifecycle)
        binding.vpStudio.setPageTransformer(DepthPageTransformer())
        TabLayoutMediator(binding.tabSelector, binding.vpStudio, TabConfigStrategy(this)).attach()
        // Swiping is off, so pages change only through tab taps.
        binding.vpStudio.isUserInputEnabled = false
        for (i in 0 until binding.tabSelector.tabCount) {
            // The TabLayout's first child is its strip of tab views; each tab in it gets a four-dp
            // margin on every side, and requestLayout applies the new margins.
            val vgTab = (binding.tabSelector.getChildAt(0) as ViewGroup).getChildAt(i)
            val lp = (vgTab.layoutParams as ViewGroup.MarginLayoutParams)
            lp.setMargins(fourDpToPx(), fourDpToPx(), fourDpToPx(), fourDpToPx())
            vgTab.requestLayout()
        }
        // Only the video list is loaded here.
        videoViewModel.loadVideos()
    }

    /**
     * Checks the path on disk first; a missing file shows a toast and nothing is opened.
     */
    fun openFile(url: String) {
        if (File(url).exists()) {
            n7_2.d(this, File(url))
        } else {
            showContextToast(R.string.file_not_exists)
        }
    }

    /**
     * Reached from WriteSettingsDialog and opens the system write-settings screen.
     */
    override fun showSettingsDialog() {
        openWriteSettings()
    }

    override fun setupListeners() {
        binding.btnBack.setOnClickListener {
            finish()
        }
    }

    override fun onVideoSelected(video: Video) {
        openFile(video.url)
    }

    /**
     * From API 30 on, a single video goes through requestDeleteUris as a one-item list.
     */
    override fun onVideoOptionSelected(video: Video) {
        mediaType = 1
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requestDeleteUris(arrayListOf(video.uri))
        } else {
            // Below API 30, the item becomes the whole view-model list that onDelete later turns
            // into the ID selection, so a choice cancelled earlier is not deleted with it.
            videoViewModel.videos.clear()
            videoViewModel.videos.addAll(arrayListOf(video))
            // Passes a count of 1 and media type 1, the same type value that onDeleteConfirmed
            // checks for videos.
            DeleteFileDialog.Factory.newInstance(1, 1).show(supportFragmentManager, DeleteFileDialog::class.java.simpleName)
        }
    }

    override fun onAudiosChosen(audios: ArrayList<Audio>) {
        mediaType = 2
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The URI list is filled by add calls inside map, and the mapped result itself is
            // discarded; three chosen audios give three URIs.
            requestDeleteUris(arrayListOf<Uri>().apply { audios.map { audio -> add(audio.uri) } })
        } else {
            // The dialog gets the number of chosen items and media type 2. onDelete reads the IDs
            // back from allAudio, which holds only this choice.
            audioViewModel.allAudio.clear()
            audioViewModel.allAudio.addAll(audios)
            // The mapped ID list has one entry per audio, so three chosen items pass a count of 3
            // with type 2.
            DeleteFileDialog.Factory.newInstance(audios.map { it.id }.size, 2).show(supportFragmentManager, DeleteFileDialog::class.java.simpleName)

        }
    }


    override fun onOpen(audio: Audio) {
        // The open action sets the item as the alarm sound through the extension.
        setAlarmAudio(audio)
    }

    override fun onSetRingtone(audio: Audio) {
        setRingtoneAudio(audio)
    }

    override fun onShare(audio: Audio) {
        // Sharing goes through openFile, so a missing file shows the same not-exists toast.
        openFile(audio.url)
    }

    override fun onRenameClick(audio: Audio) {
        // From API 30 on, a rename without a write grant first asks for write access through
        // createWriteRequest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && checkUriPermission(
                audio.uri,
                Binder.getCallingPid(),
                Binder.getCallingUid(),
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val uris: ArrayList<Uri> = arrayListOf(audio.uri)
            // With a one-item list the takeIf check passes, and toDelete repeats the outer grant
            // check, so it holds the audio's URI unless the grant changed in between.
            uris.takeIf {
                it.size > 0
            }?.let {
                val toDelete = uris.filter {
                    checkUriPermission(
                        it, Binder.getCallingPid(), Binder.getCallingUid(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    ) != PackageManager.PERMISSION_GRANTED
                }

                if (toDelete.isNotEmpty()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // createWriteRequest asks the user to grant write access to the ungranted
                        // URIs; the rename dialog is not shown here, and the result goes to
                        // WriteResultCallback.
                        MediaStore.createWriteRequest(
                            contentResolver,
                            uris.filter { uri ->
                                checkUriPermission(
                                    uri,
                                    Binder.getCallingPid(),
                                    Binder.getCallingUid(),
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                ) != PackageManager.PERMISSION_GRANTED
                            }).also { pi ->

                            pendingWriteAudio = audio
                            val req = pi.intentSender
                            writeRequestLauncher.launch(IntentSenderRequest.Builder(req).build())
                        }
                    }
                } else {
                    // Shown when the second check finds every URI already granted.
                    RenameFileDialog.Factory.newInstance(audio).show(supportFragmentManager, RenameFileDialog::class.java.simpleName)
                }
                return@let
            }
            // Returns so the dialog below is not shown a second time.
            return
        }
        // This is reached below API 30, or when the write grant is already held.
        RenameFileDialog.Factory.newInstance(audio).show(supportFragmentManager, RenameFileDialog::class.java.simpleName)
    }

    /**
     * Although declared after onRenameClick, this is a property initialised at construction, so it
     * is ready before any click.
     */
    private val writeRequestLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), WriteResultCallback(this))

    override fun onDeleteConfirmed(mediaType: Int) {
        // The work runs in a new IO scope that is not cancelled with the activity; this outer
        // launch only reads the IDs and starts the removal coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            if (mediaType == 1) {
                val ids = videoViewModel.videos.map { it.id }
                Log.d("naoh", "onDelete: ${ids.size}")
                // The removal object is passed directly as the coroutine body. For videos with IDs
                // 12 and 40 the selection reads _id IN (12,40); from API 29 the collection URI
                // comes from getContentUri("external"), below that from EXTERNAL_CONTENT_URI.
                CoroutineScope(Dispatchers.IO).launch(
                    block = RemoveVideoUnderRCoroutine(
                        context = this@AlroLioActivity,
                        uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Video.Media.getContentUri("external")
                        else MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        projection = arrayOf(BaseColumns._ID, MediaStore.Video.VideoColumns.DATA),
                        selection = StringBuilder("${BaseColumns._ID} IN (").append(ids.joinToString(",")).append(")")
                    )
                )
            }
            if (mediaType == 2) {
                val ids = audioViewModel.allAudio.map { x -> x.id }
                // Same shape as the video branch, but it uses the audio collection and the audio
                // DATA column.
                CoroutineScope(Dispatchers.IO).launch(
                    block = RemoveAudioUnderRCoroutine(
                        context = this@AlroLioActivity,
                        uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Audio.Media.getContentUri("external")
                        else MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        projection = arrayOf(BaseColumns._ID, MediaStore.Audio.AudioColumns.DATA),
                        selection = StringBuilder("${BaseColumns._ID} IN (").append(ids.joinToString(",")).append(")")
                    )
                )
            }
        }
    }

    /**
     * Worked example: url /music/song.mp3 and name tune give extension mp3, newName tune.mp3 and
     * newUrl /music/tune.mp3, because replace swaps the old file name inside the path.
     */
    override fun onRenameConfirmed(name: String, audio: Audio) {
        val file = File(audio.url)
        var newUrl = file.absolutePath
        val oldName = file.name
        val extension = file.extension
        val newName = "$name.$extension"
        newUrl = newUrl.replace(oldName, newName)
        val mFile = File(audio.url)

        // Only API 29 exactly uses the VOLUME_EXTERNAL form; every other level uses
        // EXTERNAL_CONTENT_URI.
        val audioUri: Uri = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else MediaStore.Audio.Media.EXTERNAL_CONTENT_URI


        CoroutineScope(Dispatchers.IO).launch {
            var renamed = false
            if (mFile.exists()) {
                if (name.isNotEmpty()) {
                    val itemUri: Uri = audioUri
                    // The row is addressed by appending the audio's ID to the collection URI, as
                    // in .../audio/media/57.
                    val itemUriWithId: Uri = Uri.withAppendedPath(itemUri, audio.id.toString())
                    val contentValues = ContentValues()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // IS_PENDING is the shared MediaColumns column, so the Images constant
                        // applies to audio rows too; the row is marked pending before the rename
                        // update clears the flag.
                        contentValues.put(MediaStore.Images.Media.IS_PENDING, 1)
                        contentResolver.update(itemUriWithId, contentValues, null, null)
                    }
                    try {
                        contentValues.clear()
                        // DISPLAY_NAME gets the new file name with its extension, while DATA gets
                        // the full new path.
                        contentValues.put(MediaStore.Audio.AudioColumns.DISPLAY_NAME, newName)
                        contentValues.put(MediaStore.Audio.AudioColumns.DATA, newUrl)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                        }
                        contentResolver.update(itemUriWithId, contentValues, null, null)
                        contentResolver.notifyChange(Uri.parse("content://media"), null)
                        renamed = true
                    } catch (e: Exception) {
                        // On failure the pending flag is cleared in a separate update, and renamed
                        // stays false; runCatching keeps a second failure from escaping the
                        // coroutine.
                        e.printStackTrace()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            contentValues.clear()
                            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                            runCatching { contentResolver.update(itemUriWithId, contentValues, null, null) }
                        }
                    }
                    // Below API 29 the file on disk is renamed only after the row update succeeds.
                    // If renameTo fails, the row gets back its old name and path and renamed
                    // becomes false.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        val file2 = File(newUrl)
                        if (renamed && !mFile.renameTo(file2)) {
                            renamed = false
                            contentValues.clear()
                            contentValues.put(MediaStore.Audio.AudioColumns.DISPLAY_NAME, oldName)
                            contentValues.put(MediaStore.Audio.AudioColumns.DATA, audio.url)
                            runCatching { contentResolver.update(itemUriWithId, contentValues, null, null) }
                        }
                    }
                }
            }
            // This runs whether or not a rename happened; a missing file or an empty name shows
            // the error toast. launchWhenStarted defers the toast and reload until the activity
            // is at least started.
            lifecycleScope.launchWhenStarted {
                showContextToast(if (renamed) R.string.file_successfully_renamed else R.string.error_common)
                audioViewModel.loadAudios(getString(R.string.all_audio))
            }
        }

    }

    override fun createBinding(): ActivityMyStudioBinding = ActivityMyStudioBinding.inflate(layoutInflater)
    /**
     * The banner ad is placed in the layoutAd area of this screen's binding.
     */
    override fun getBannerAd(): AdBannerBinding = binding.layoutAd

    inner class StudioPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {
        /**
         * Fixed at two pages; position 0 creates the audio list and 1 the video list, matching the
         * order of tabTitles.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment =
            if (position == 0) MyAudioFragment() else MyVideoFragment()
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }

}
