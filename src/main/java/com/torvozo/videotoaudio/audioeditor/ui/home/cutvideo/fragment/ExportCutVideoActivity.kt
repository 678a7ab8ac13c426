/*
 * Shows the outcome of a video cut. initViews reads the CutVideoInfo extra and passes it to
 * viewModel.loadData, and setupListeners reflects the view model's LiveData on screen: the saving
 * flag, the percent, the result video, and the dialog and error flags. A back press while saving
 * asks for confirmation, and onExitConfirmed stops RxFFmpeg and deletes the partial output. A
 * rename updates the file's MediaStore row on an IO coroutine, then posts the re-queried Video
 * back into viewModel.result. exportCounted survives recreation, so one export raises the export
 * count only once.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.fragment

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.cutvideo.CutActionClickListener
import app.cutvideo.ExportActionClickListener
import app.cutvideo.ExportResultListener
import app.cutvideo.FileShareListener
import app.cutvideo.InjectableActivity
import app.cutvideo.SocialShareListener
import app.cutvideo.TwitterShareListener
import app.cutvideo.YoutubeShareListener
import cutvideo.queryExportVideoFromUrl
import databinding.ActivityExportVideoCutBinding
import app.dialog2.ErrorExportVideoDialog
import app.dialog2.ErrorExportVideoDialog.ErrorExportVideoDialogListener
import app.dialog2.ExitWhenProcessingDialog
import app.dialog2.ExitWhenProcessingDialog.ExitWhenProcessingDialogListener
import export.ExportHelper
import ext.removeStoragePrefix
import ext.setGone
import ext.setInvisible
import ext.setVisible
import ext.showContextToast
import app.filedialog.RenameVideoDialog.RenameVideoDialogListener
import activity.base.ActionClickHandler
import activity.base.ClickHandler
import app.ui.listeners2.ExportPreviewClickListener
import app.nativebridge.NativeEventSink
import rate.RateDialog
import com.bumptech.glide.Glide
import com.github.ybq.android.spinkit.SpinKitView
import com.videotoaudio.videotomp3.R
import com.torvozo.videotoaudio.audioeditor.base.ads.native_ad.BigNativeTemplate
import com.torvozo.videotoaudio.audioeditor.ui.home.MainVideoViewModel
import io.microshow.rxffmpeg.RxFFmpegInvoke
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.CutVideoInfo
import model.Video
import settings.AppPrefs

/**
 * Receives the callbacks of the exit, error and rename dialogs through onExitConfirmed,
 * onOkClicked and onVideoRenameConfirmed.
 */
class ExportCutVideoActivity : InjectableActivity<ActivityExportVideoCutBinding>(), ExitWhenProcessingDialogListener,
    ErrorExportVideoDialogListener, RenameVideoDialogListener {

    /**
     * Holds the export state that every observer in setupListeners reads and that onExitConfirmed
     * resets.
     */
    val viewModel by viewModels<MainVideoViewModel>()

    /**
     * Not assigned in this class; it must be set before the result observer runs, otherwise
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var sharedPref: AppPrefs

    /**
     * Read from the launching intent in initViews; when it is null, loadData is never called.
     */
    var cutVideoInfo: CutVideoInfo? = null

    private var previewVideo: Video? = null

    /**
     * Becomes true once the first result of this export has been counted; onSaveInstanceState
     * saves it and initViews restores it.
     */
    private var exportCounted = false

    /**
     * The Video last shown by the result observer; a rename that posts a new result replaces it.
     */
    @JvmField
    var exportedVideo: Video? = null

    /** The video whose rename waits for the user's write permission (writeRequestLauncher). */
    @JvmField
    var pendingVideo: Video? = null

    /**
     * Registered as a field initializer, because registerForActivityResult must run before the
     * activity is started; the outcome goes to ExportResultListener for this activity.
     */
    @JvmField
    val writeRequestLauncher = registerForActivityResult(StartIntentSenderForResult(), ExportResultListener(this))

    companion object {
        const val PLACEHOLDER_ID: Int = 0
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // On API 33+ the typed getParcelableExtra is used; older releases use the untyped call and
        // a safe cast, so an extra of another type yields null.
        cutVideoInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("arg_video_cut_info", CutVideoInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("arg_video_cut_info") as? CutVideoInfo
        }

        // Restoring the flag keeps a recreated activity from counting the same export twice; with
        // no saved state it starts as false.
        exportCounted = savedInstanceState?.getBoolean("export_counted") ?: false

        // exportRunning is reset to false before any new load begins.
        viewModel.exportRunning.value = false

        cutVideoInfo?.let {
            // ExportHelper.prepare runs before loadData, and only when cut info is present.
            ExportHelper.prepare()
            viewModel.loadData(this@ExportCutVideoActivity, it)
        }
    }

    /**
     * Inflates the layout without a parent and builds the binding by hand; layoutHeader and
     * progressBar must exist but are not passed to the binding.
     */
    override fun createBinding(): ActivityExportVideoCutBinding {
        val view = layoutInflater.inflate(R.layout.activity_export_video_cut, null, false)
        // Every required child is looked up in turn; the first missing one is reported by its resource name.
        var missingId = R.id.btnBack
        run {
            val btnBack = ViewBindings.findChildViewById<FrameLayout>(view, R.id.btnBack) ?: return@run
            missingId = R.id.btnEdit
            val btnEdit = ViewBindings.findChildViewById<FrameLayout>(view, R.id.btnEdit) ?: return@run
            missingId = R.id.btnFacebook
            val btnFacebook = ViewBindings.findChildViewById<LinearLayout>(view, R.id.btnFacebook) ?: return@run
            missingId = R.id.btnHome
            val btnHome = ViewBindings.findChildViewById<FrameLayout>(view, R.id.btnHome) ?: return@run
            missingId = R.id.btnIns
            val btnIns = ViewBindings.findChildViewById<LinearLayout>(view, R.id.btnIns) ?: return@run
            missingId = R.id.btnMore
            val btnMore = ViewBindings.findChildViewById<LinearLayout>(view, R.id.btnMore) ?: return@run
            missingId = R.id.btnTwitter
            val btnTwitter = ViewBindings.findChildViewById<LinearLayout>(view, R.id.btnTwitter) ?: return@run
            missingId = R.id.btnYoutube
            val btnYoutube = ViewBindings.findChildViewById<LinearLayout>(view, R.id.btnYoutube) ?: return@run
            missingId = R.id.imgIconPlay
            val imgIconPlay = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgIconPlay) ?: return@run
            missingId = R.id.imgVideo
            val imgVideo = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgVideo) ?: return@run
            missingId = R.id.layoutAd
            val layoutAd = ViewBindings.findChildViewById<BigNativeTemplate>(view, R.id.layoutAd) ?: return@run
            missingId = R.id.layoutHeader
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layoutHeader) ?: return@run
            missingId = R.id.layoutLoading
            val layoutLoading = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layoutLoading) ?: return@run
            missingId = R.id.layoutPreviewVideo
            val layoutPreviewVideo = ViewBindings.findChildViewById<FrameLayout>(view, R.id.layoutPreviewVideo) ?: return@run
            missingId = R.id.layoutShare
            val layoutShare = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layoutShare) ?: return@run
            missingId = R.id.progressBar
            ViewBindings.findChildViewById<SpinKitView>(view, R.id.progressBar) ?: return@run
            missingId = R.id.tvExport
            val tvExport = ViewBindings.findChildViewById<TextView>(view, R.id.tvExport) ?: return@run
            missingId = R.id.tvName
            val tvName = ViewBindings.findChildViewById<TextView>(view, R.id.tvName) ?: return@run
            missingId = R.id.tvPercent
            val tvPercent = ViewBindings.findChildViewById<TextView>(view, R.id.tvPercent) ?: return@run
            missingId = R.id.tvVideoName
            val tvVideoName = ViewBindings.findChildViewById<TextView>(view, R.id.tvVideoName) ?: return@run
            // The root is cast to ConstraintLayout; a root of any other type throws
            // ClassCastException.
            return ActivityExportVideoCutBinding(
                view as ConstraintLayout,
                btnBack, btnEdit, btnFacebook, btnHome,
                btnIns, btnMore, btnTwitter, btnYoutube,
                imgIconPlay, imgVideo, layoutAd, layoutLoading,
                layoutPreviewVideo, layoutShare, tvExport, tvName, tvPercent,
                tvVideoName
            )
        }
        // Reached only after a return@run; for example, if btnIns is missing, missingId still
        // holds R.id.btnIns and the message names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Returns the layoutAd view, so the binding must already exist when this is called.
     */
    override fun getNativeAdConfig(): NativeEventSink {
        return binding.layoutAd
    }

    override fun setupListeners() {
        // While saving, loading is shown and the share row is hidden but keeps its space;
        // otherwise loading is removed from layout and share is shown. A null value counts as not
        // saving.
        viewModel.isSaving.observe(this) { status ->
            if (status == true) {
                setVisible(binding.layoutLoading)
                setInvisible(binding.layoutShare)
            } else {
                setGone(binding.layoutLoading)
                setVisible(binding.layoutShare)
            }
        }

        viewModel.progress.observe(this) { percent ->
            percent?.apply {
                // Negative values display as 0; for example, -1 shows 0 and 45 shows 45. A null
                // value leaves the text unchanged.
                val percentTxt = if (this < 0) 0 else this
                binding.tvPercent.text = getString(R.string.cutting_with_percent, percentTxt)
            }
        }

        // Every non-null result fills in the path label (the url after removeStoragePrefix), the
        // thumbnail, the name, and the play, home and edit controls.
        viewModel.result.observe(this) { video ->
            video?.apply {
                binding.tvVideoName.text =
                    getString(R.string.save_to, removeStoragePrefix(url))
                binding.imgIconPlay.visibility = View.VISIBLE
                binding.btnHome.visibility = View.VISIBLE
                binding.btnEdit.visibility = View.VISIBLE
                binding.tvName.visibility = View.VISIBLE
                Glide.with(this@ExportCutVideoActivity).load(url).placeholder(R.drawable.ic_no_image).into(binding.imgVideo)
                exportedVideo = this
                binding.tvName.text = this.name

                // Only the first result of this export raises the count and may show the rate
                // dialog; later emissions (rename, re-observation) do not.
                if (!exportCounted) {
                    exportCounted = true
                    sharedPref.countExportMedia = sharedPref.countExportMedia + 1
                    // shouldAskForRate is checked after the count has been raised, so it sees the
                    // new value.
                    if (sharedPref.shouldAskForRate()) {
                        RateDialog().show(supportFragmentManager, RateDialog::class.java.simpleName)
                    }
                }
            }
        }

        // A second observer on isSaving, so the percent text follows the same flag as the loading
        // layout.
        viewModel.isSaving.observe(this) {
            if (it == true) setVisible(binding.tvPercent) else setGone(binding.tvPercent)
        }

        // dialogShown toggles the export label; handleBackPress also reads it to block a plain
        // back press.
        viewModel.dialogShown.observe(this) {
            if (it == true) setVisible(binding.tvExport) else setGone(binding.tvExport)
        }

        // A true processing value opens the error dialog; onOkClicked sets processing back to
        // false.
        viewModel.processing.observe(this) {
            if (it == true) {
                ErrorExportVideoDialog().show(
                    supportFragmentManager,
                    ErrorExportVideoDialog::class.java.simpleName
                )
            }
        }

        // A true permissionGranted value opens the same error dialog as processing.
        viewModel.permissionGranted.observe(this) {
            if (it == true) {
                ErrorExportVideoDialog().show(
                    supportFragmentManager,
                    ErrorExportVideoDialog::class.java.simpleName
                )
            }
        }
    }

    override fun handleBackPress() {
        // While saving or while dialogShown is true, back opens a confirmation dialog instead of
        // leaving; confirming leads to onExitConfirmed.
        if (viewModel.isSaving.value == true || viewModel.dialogShown.value == true) {
            val message = getString(R.string.exit_when_cutting_video)
            ExitWhenProcessingDialog.ExitWhenProcessingDialogFactory.newInstance(message).show(
                supportFragmentManager,
                ExitWhenProcessingDialog::class.java.simpleName
            )
        } else {
            super.handleBackPress()
        }
    }

    override fun onExitConfirmed() {
        viewModel.run {
            // The FFmpeg command is stopped before the output file at outputPath is deleted.
            RxFFmpegInvoke.getInstance().exit()
            // If any step here throws, the stack trace is printed and the remaining resets and
            // finish() are skipped.
            try {
                val file = File(outputPath)
                if (file.exists()) {
                    file.delete()
                }
                // These resets make the observers hide loading, show the share row and display 0%.
                isSaving.value = false
                progress.value = 0
                outputPath = ""
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * isFinishing is false during a configuration change, so rotation does not stop the command.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.run {
            // Stopping here as well means leaving by any route ends the FFmpeg command; a
            // recreated screen keeps it.
            if (isFinishing) RxFFmpegInvoke.getInstance().exit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that initViews can restore it after recreation.
        outState.putBoolean("export_counted", exportCounted)
    }

    /**
     * Closing the error dialog clears processing and leaves through the base back handling,
     * without the exit-confirmation check.
     */
    override fun onOkClicked() {
        viewModel.processing.value = false
        super.handleBackPress()
    }

    /**
     * Renames the video's file and its MediaStore row on Dispatchers.IO, then shows a toast and
     * posts the new Video once the activity is started.
     */
    override fun onVideoRenameConfirmed(name: String, video: Video) {
        val path = video.url
        val file = File(path)
        val currentName = file.name
        // The old extension is kept; for example, name "clip" with url "/x/a.mp4" gives
        // "clip.mp4".
        val nameWithExt = name + "." + file.extension
        // Built by text replacement on the absolute path; "/x/a.mp4" becomes "/x/clip.mp4".
        val newFilPath = file.absolutePath.replace(currentName, nameWithExt)

        val file1 = File(path)
        // API 29 uses getContentUri on the external volume; every other release uses
        // EXTERNAL_CONTENT_URI.
        val uri = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        var result: Video? = null
        // Launched in a new scope that is not tied to the activity lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            // A missing file or an empty name skips every update, which leaves result null, so the
            // error toast is shown.
            if (file1.exists()) {
                if (name.isNotEmpty()) {
                    val id = video.id
                    // The MediaStore row is addressed by appending the video's id to the
                    // collection URI.
                    val uri_video = Uri.withAppendedPath(uri, id.toString())
                    val values = ContentValues()
                    // On Android 10+ the entry is marked pending while its name and path are updated.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        values.put("is_pending", 1)
                        contentResolver.update(uri_video, values, null, null)
                    }
                    // The display name and the _data path are written in one update; on Android
                    // 10+ the same update clears is_pending.
                    try {
                        values.clear()
                        values.put("_display_name", nameWithExt)
                        values.put("_data", newFilPath)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            values.put("is_pending", 0)
                        }
                        contentResolver.update(uri_video, values, null, null)
                        contentResolver.notifyChange(Uri.parse("content://media"), null)
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            values.clear()
                            values.put("is_pending", 0)
                            runCatching { contentResolver.update(uri_video, values, null, null) }
                        }
                    }
                    var renamed = true
                    // renameTo is called only below Android 10. If it fails there, the row is
                    // written back to the old name and path, and no result is queried.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !file1.renameTo(File(newFilPath))) {
                        renamed = false
                        values.clear()
                        values.put("_display_name", file1.name)
                        values.put("_data", file1.absolutePath)
                        runCatching { contentResolver.update(uri_video, values, null, null) }
                    }
                    // The renamed Video is looked up again by its new path.
                    if (renamed) result = withContext(Dispatchers.IO) { queryExportVideoFromUrl(this@ExportCutVideoActivity, newFilPath) }
                }
            }

            // Runs once the activity is at least started. Setting viewModel.result triggers the
            // result observer again, which does not count the export a second time because
            // exportCounted is already true.
            lifecycleScope.launchWhenStarted {
                if (result != null) {
                    showContextToast(this@ExportCutVideoActivity, R.string.file_successfully_renamed)
                    viewModel.result.value = result!!
                } else {
                    showContextToast(this@ExportCutVideoActivity, R.string.error_common)
                }
            }

        }
    }

    /**
     * Attaches the click listeners for back, home, the preview area, the share buttons and edit;
     * each listener gets this activity and an int argument.
     */
    override fun setupObservers() {
        binding.run {
            btnBack.setOnClickListener(CutActionClickListener(0, this@ExportCutVideoActivity))
            btnHome.setOnClickListener(ExportActionClickListener(0, this@ExportCutVideoActivity))
            layoutPreviewVideo.setOnClickListener(ClickHandler(1, this@ExportCutVideoActivity))
            btnFacebook.setOnClickListener(ActionClickHandler(this@ExportCutVideoActivity, 1))
            btnIns.setOnClickListener(SocialShareListener(this@ExportCutVideoActivity, 0))
            btnTwitter.setOnClickListener(TwitterShareListener(this@ExportCutVideoActivity, 0))
            btnYoutube.setOnClickListener(YoutubeShareListener(this@ExportCutVideoActivity, 0))
            btnMore.setOnClickListener(FileShareListener(this@ExportCutVideoActivity, 0))
            btnEdit.setOnClickListener(ExportPreviewClickListener(this@ExportCutVideoActivity, 1))

        }
    }

}
