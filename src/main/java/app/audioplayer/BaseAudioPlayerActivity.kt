package app.audioplayer

import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.lifecycle.lifecycleScope
import app.audiofocus.AudioFocusManager
import app.base.BaseActivity
import androidx.viewbinding.ViewBinding as ViewBindingType
import app.ext.showContextToast
import app.filedialog.RenameFileDialog
import app.media2.queryDuration
import com.videotoaudio.videotomp3.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.Audio
import java.io.File
import java.util.Timer
import java.util.TimerTask

/**
 * An abstract audio player Activity that represents a base of all audio player other audio player Activities. The
 * customization for the Activity's behaviour when interacting with view, state changes, etc. are all overriden in
 * the derived class. The following are base functionalities:
 *
 * - Playing audio from a path or URI
 * - Renaming audio/file
 * - Mark this Activity for Android 10+ write request when renaming
 * - Other common actions
 */
abstract class BaseAudioPlayerActivity<T: ViewBindingType> : BaseActivity<T>(),
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnErrorListener,
    MediaPlayer.OnBufferingUpdateListener,
    MediaPlayer.OnSeekCompleteListener,
    MediaPlayer.OnCompletionListener,
    RenameFileDialog.RenameFileDialogListener {

    /**
     * Created on first use and released in [release].
     */
    @JvmField val playerManagerLazy = lazy {
        // The callbacks listener is attached at construction, so focus events reach this Activity
        // from the first use.
        AudioFocusManager(this).apply {
            listener = PlayerActivityCallbacks(this@BaseAudioPlayerActivity as BaseAudioPlayerActivity<ViewBindingType>)
        }
    }

    abstract fun onPlayerReady()
    abstract fun onPlaybackCompleted()
    abstract fun onPlaybackFailed()
    abstract fun onPlaybackPaused()
    abstract fun onProgressChanged2(progress: Int)
    abstract fun onRetryPlayback()

    /**
     * Called when a file or audio item is successfully renamed. Specify the needed
     * code to execute when this callback is triggered. The [audio] parameter is the
     * updated [Audio] item.
     */
    open fun onFileRenamed(audio: Audio) {}

    /*
       Every audio player has an interval that clocks the current time of the audio player.
    */
    private val progressTimer = Timer()
    val progressTask = object : TimerTask() {
        override fun run() {
            // TimerTask.run executes on the Timer's background thread, so the callback is moved
            // onto the lifecycle scope to reach subclasses on the main thread. A tick before any
            // player exists reports 0.
            this@BaseAudioPlayerActivity.lifecycleScope.launchWhenCreated {
                onProgressChanged2(player?.currentPosition ?: 0)
            }
        }
    }

    // Shows the rename dialog for the pending audio once the system grants write access.
    private val writeRequestLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // pendingAudio is cleared only on RESULT_OK. Otherwise it keeps the value until
                // the next request replaces it.
                pendingAudio?.let { audio ->
                    val dialog = RenameFileDialog.newInstance(audio)
                    dialog.show(supportFragmentManager, RenameFileDialog::class.java.simpleName)
                }
                pendingAudio = null
            }
        }

    // Retry playing audio from URI in-case error happened?
    var retryOnError = true

    // To play audio from either internal or external URI and handle the error.
    @JvmField var player: MediaPlayer? = null

    // Will ONLY pause the audio, not totally stop.
    companion object {
        /**
         * Also serves as the duration value that means "unknown" when reading MediaStore rows.
         */
        const val INITIAL_STATE = 0

        /**
         * Same pause rule as onPause, usable from outside the Activity.
         */
        @JvmStatic
        fun pausePlayback(activity: BaseAudioPlayerActivity<*>) {
            activity.player?.apply {
                if (isPlaying) {
                    pause()
                    activity.onPlaybackPaused()
                }
            }
        }
    }

    // =============================================================================================
    // LIFECYCLE CALLBACKS
    // =============================================================================================

    @CallSuper
    override fun initViews(savedInstanceState: Bundle?) {
        // Ticks every 200 ms, starting 200 ms after the views are set up, and feeds
        // [onProgressChanged2] with the current position.
        progressTimer.scheduleAtFixedRate(progressTask, 200, 200)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops further ticks before the player is released and cleared.
        progressTimer.cancel()
        player?.release()
        player = null
    }

    /**
     * Final, so every subclass pauses playback when leaving the foreground. [onPlaybackPaused]
     * fires only if audio was actually playing.
     */
    final override fun onPause() {
        super.onPause()
        player?.apply {
            if (isPlaying) {
                pause()
                onPlaybackPaused()
            }
        }
    }

    /**
     * Reading value creates the AudioFocusManager if it was never used, then releases it.
     */
    final override fun release() {
        playerManagerLazy.value.release()
    }

    // =============================================================================================
    // PLAYING AUDIO
    // =============================================================================================

    /**
     * Play audio from a URI.
     */
    fun playFromUri(uri: Uri) {
        // Does nothing while player is null, so a player must already exist, for example from
        // [prepareFromUrl].
        player?.apply {
            // reset() returns the player to the Idle state, the only state in which setDataSource
            // is accepted.
            reset()
            isLooping = false
            try {
                setDataSource(
                    this@BaseAudioPlayerActivity,
                    uri
                )
                // Preparation finishes later in [onPrepared] or [onError]. A failure in
                // setDataSource or prepareAsync only shows a toast, and the player stays reset.
                prepareAsync()
            } catch (e: Exception) {
                Toast.makeText(this@BaseAudioPlayerActivity, R.string.error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** Second name of [playFromUri]. */
    fun playAudio(uri: Uri) = playFromUri(uri)

    /** Second names of [prepareFromUrl]. */
    fun loadAudio(url: String) = prepareFromUrl(url)

    fun showAudioPath(url: String) = prepareFromUrl(url)

    /**
     * Play audio from a local path.
     */
    fun prepareFromUrl(url: String) {
        // Each call builds a fresh player and attaches this Activity as every listener before
        // loading the path.
        player?.release()
        player = MediaPlayer()
        // Use the media wake lock, prevent the device in stop in the middle of playback.
        player?.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK)
        player?.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build()
        )
        player?.apply {
            setOnPreparedListener(this@BaseAudioPlayerActivity)
            setOnCompletionListener(this@BaseAudioPlayerActivity)
            setOnErrorListener(this@BaseAudioPlayerActivity)
            setOnBufferingUpdateListener(this@BaseAudioPlayerActivity)
            setOnSeekCompleteListener(this@BaseAudioPlayerActivity)

            reset()
        }
        player?.apply {
            reset()
            isLooping = false
            try {
                setDataSource(url)
                prepareAsync()
            } catch (e: Exception) {
                Toast.makeText(this@BaseAudioPlayerActivity, R.string.error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    final override fun onCompletion(mp: MediaPlayer?) {
        onPlaybackCompleted()
    }

    final override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        Log.d("kelo", "onError: ")
        // The first error only asks the subclass to retry and clears the flag, so a second error
        // reports [onPlaybackFailed]. The flag stays false until something sets it again.
        if (retryOnError) {
            mp?.apply {
                onRetryPlayback()
            }
            retryOnError = false
        }  else {
            onPlaybackFailed()
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion for it.
        return true
    }

    final override fun onPrepared(mp: MediaPlayer?) {
        // Keeps the instance that actually finished async preparation as the active player.
        player = mp
        player?.apply {
            onPlayerReady()
        }
    }

    final override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {}
    final override fun onSeekComplete(mp: MediaPlayer?) {}

    // =============================================================================================
    // ANDROID 11+ RENAME PERMISSION REQUEST HANDLING
    // =============================================================================================

    /**
     * Request permission from Android system directly due to Android build target 30+ policy.
     * This is purely system confirmation of renaming the file, kind of like a very useful write permission.
     *
     * This system dialog doesn't require you to implement your code to request runtime permission.
     */
    fun requestWritePermission(audio: Audio) {
        // On Android 11+ without write access to the audio's URI, request it.
        // Otherwise, show the rename dialog directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
            checkUriPermission(
                audio.uri, Binder.getCallingPid(), Binder.getCallingUid(),
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val uris: ArrayList<Uri> = arrayListOf(audio.uri)

            uris.let {
                // Check which uris that doesn't have the write permission yet.
                if (uris.size > 0) {
                    val uriWithoutPermission = it.filter { uri ->
                        checkUriPermission(
                            uri, Binder.getCallingPid(), Binder.getCallingUid(),
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        ) != PackageManager.PERMISSION_GRANTED
                    }
                    if (uriWithoutPermission.isNotEmpty()) {
                        // MediaStore.createWriteRequest exists only from API 30, so the system
                        // request is issued only on Android 11 and later.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            val uriWithoutPermission1 = it.filter { uri ->
                                checkUriPermission(
                                    uri, Binder.getCallingPid(), Binder.getCallingUid(),
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                ) != PackageManager.PERMISSION_GRANTED
                            }

                            val pi = MediaStore.createWriteRequest(contentResolver, uriWithoutPermission1)
                            // Stored before launching, so the result callback knows which audio to
                            // rename.
                            pendingAudio = audio
                            val request = IntentSenderRequest.Builder(pi.intentSender)
                                .build()
                            writeRequestLauncher.launch(request)
                        }
                    } else {
                        // Call rename method to handle the renaming manually.
                        val dialog = RenameFileDialog.newInstance(audio)
                        dialog.show(supportFragmentManager, RenameFileDialog::class.java.simpleName)
                    }
                }
            }
        } else {
            // Call rename method to handle the renaming manually.
            val dialog = RenameFileDialog.newInstance(audio)
            dialog.show(supportFragmentManager, RenameFileDialog::class.java.simpleName)
        }
    }

    var pendingAudio: Audio? = null

    // =============================================================================================
    // RENAME
    // =============================================================================================

    /**
     * Rename a file mainly for the purpose of [RenameFileDialog].
     */
    final override fun onRenameConfirmed(newName: String, audio: Audio) {

        val file = File(audio.url)

        // Get the file name.
        val fileName = file.name

        // Get the file extension.
        val fileExtension: String = file.extension

        // Get the renamed file name.
        val newFileName = "$newName.$fileExtension"

        // Get path and then replace file name to renamed file name.
        val newFilePath = file.absolutePath.replace(fileName, newFileName)

        // The original file.
        val fromFile = File(audio.url)

        val contentUri = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            MediaStore.Audio.Media.getContentUri("external")
        } else {
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        }

        // Renaming.
        var updatedAudio: Audio? = null
        // File checks, resolver updates and the lookup all run off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            // Try to rename.
            if (fromFile.exists()) {
                // A missing source file or an empty name skips all work, so updatedAudio stays
                // null and the error toast is shown.
                if (newName.isNotEmpty()) {
                    // Rename the file through MediaStore.
                    val wantedUri = Uri.withAppendedPath(contentUri, audio.id.toString())
                    val updateValues = ContentValues()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // On Android 10 and later the row is marked pending first. The IS_PENDING
                        // value of 0 in the next update clears it together with the rename.
                        updateValues.put(MediaStore.Audio.Media.IS_PENDING, 1)
                        contentResolver.update(wantedUri, updateValues, null, null)
                    }

                    // Updating the MediaStore below.
                    try {
                        updateValues.clear()
                        // DISPLAY_NAME receives the new file name with its extension, while DATA
                        // gets the full new path.
                        updateValues.put(MediaStore.Audio.Media.DISPLAY_NAME, newFileName)
                        updateValues.put(MediaStore.Audio.Media.DATA, newFilePath)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            updateValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                        }
                        contentResolver.update(wantedUri, updateValues, null, null)
                        contentResolver.notifyChange(Uri.parse("content://media"), null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            updateValues.clear()
                            updateValues.put(MediaStore.Audio.Media.IS_PENDING, 0)
                            runCatching { contentResolver.update(wantedUri, updateValues, null, null) }
                        }
                    }

                    // Renaming manually.
                    var renamed = true
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        val toFile = File(newFilePath)
                        if (!fromFile.renameTo(toFile)) {
                            renamed = false
                            updateValues.clear()
                            updateValues.put(MediaStore.Audio.Media.DISPLAY_NAME, fileName)
                            updateValues.put(MediaStore.Audio.Media.DATA, audio.url)
                            runCatching { contentResolver.update(wantedUri, updateValues, null, null) }
                        }
                    }

                    // Get the updated file title, url, and id.
                    if (renamed) updatedAudio = withContext(Dispatchers.IO) {

                        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            MediaStore.Audio.Media.getContentUri("external")
                        } else {
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        }

                        val projection = arrayOf(
                            MediaStore.Audio.Media._ID,
                            MediaStore.Audio.Media.DATA,
                            MediaStore.Audio.Media.DISPLAY_NAME,
                            MediaStore.Audio.Media.DURATION,
                            MediaStore.Audio.Media.DATE_ADDED
                        )
                        val selection = MediaStore.Audio.Media.DATA + " = ?"
                        // The row is found again by its new path. No matching row yields null,
                        // which is reported as an error.
                        contentResolver.query(uri, projection, selection, arrayOf(newFilePath), null)?.use { cursor ->
                            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
                            val nameColumn =
                                cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
                            val dataColumn =
                                cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
                            val durationColumn =
                                cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
                            val dateAddedColumn =
                                cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)

                            if (cursor.moveToFirst()) {
                                val id = cursor.getLong(idColumn)
                                val displayName = cursor.getString(nameColumn) ?: return@withContext null
                                val url = cursor.getString(dataColumn) ?: return@withContext null
                                val dateAdded = cursor.getInt(dateAddedColumn)
                                var duration = cursor.getInt(durationColumn)
                                // A duration of 0 is treated as not yet known, and the value is
                                // read from the file itself instead.
                                if (duration == INITIAL_STATE) {
                                    duration = url.queryDuration()
                                }
                                // The returned Audio always uses an EXTERNAL_CONTENT_URI-based URI
                                // with the row's id.
                                val audioUri = ContentUris.withAppendedId(
                                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id
                                )
                                return@withContext Audio(id, audioUri, url, displayName, duration, dateAdded)
                            }
                            cursor.close()
                        }
                        null
                    }
                }
            }

            // The result is shown through the lifecycle scope, so the toast and [onFileRenamed]
            // run on the main thread.
            lifecycleScope.launchWhenCreated {
                when (updatedAudio) {
                    null -> showContextToast(R.string.error_common)
                    else -> {
                        // Show a success message.
                        showContextToast(R.string.file_successfully_renamed)

                        // Call this callback.
                        onFileRenamed(updatedAudio!!)
                    }
                }
            }
        }
    }
}
