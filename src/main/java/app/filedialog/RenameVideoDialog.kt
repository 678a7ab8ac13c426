/*
 * Lets the user type a new name for a video file, checks it live, and returns the confirmed name
 * to the host. The Video travels in the arg_video argument, and initViews copies it into
 * currentVideo and pre-fills the name box with the current name. On each edit the text watcher
 * builds the target path in the same folder with the same extension, and enables Rename only for a
 * valid name whose path does not exist yet. Rename sends the trimmed name and the Video through
 * onVideoRenameConfirmed and then dismisses.
 */
package app.filedialog

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.BaseDialogFragment
import android.view.inputmethod.InputMethodManager
import com.videotoaudio.videotomp3.R
import databinding.DialogRenameFileBinding
import kotlinx.coroutines.launch
import model.Video
import java.io.File

class RenameVideoDialog : BaseDialogFragment<DialogRenameFileBinding>() {

    /**
     * These are public fields for Java callers; onAttach also fills in listener, trying the
     * Activity first and then the parent fragment.
     */
    @JvmField
    var listener: RenameVideoDialogListener? = null
    @JvmField
    var video: Video? = null
    /**
     * This is a private alias for video. initViews replaces it with the argument value, so a Video
     * assigned directly before showing does not survive, and it becomes null if arg_video is
     * absent.
     */
    private var currentVideo: Video?
        get() = video
        set(value) { video = value }
    /**
     * Matches any single character from backslash, slash, colon, asterisk, question mark, double
     * quote, less-than, greater-than or pipe, anywhere in the name.
     */
    private val nameChecker = Regex("[\\\\/:*?\"<>|]")

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as RenameVideoDialogListener
        } catch (ignored: Exception) {
            try {
                listener = parentFragment as RenameVideoDialogListener
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun createBinding(): DialogRenameFileBinding {
        return DialogRenameFileBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Android 13 and later use the typed getParcelable overload; older versions read a
        // Parcelable and cast it, which gives null if it is not a Video.
        currentVideo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            arguments?.getParcelable("arg_video", Video::class.java);
        } else {
            arguments?.getParcelable<Parcelable>("arg_video") as? Video;
        }
        if (currentVideo != null){
            binding.tvTitle.text = getString(R.string.change_file_name)
            // The name box starts with the file name minus its extension, for example clip for
            // /storage/Movies/clip.mp4, fully selected on focus so typing replaces it.
            val name = File(currentVideo!!.filePath).nameWithoutExtension
            binding.edtName.setText(name)
            binding.edtName.setSelectAllOnFocus(true)
            binding.edtName.requestFocus()
            // Give the dialog time to show before opening the keyboard
            Handler(Looper.getMainLooper()).postDelayed({
                lifecycleScope.launch {
                    requireContext().getSystemService(InputMethodManager::class.java).showSoftInput(binding.edtName, 0)
                }
            }, 300)
        } else {
            // A missing or non-Video argument leaves nothing to rename, so the dialog closes.
            dismiss()
        }
    }

    override fun setupObservers() {
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnRename.setOnClickListener { view ->
            val text = binding.edtName.text.toString().trim()
            // An empty name after trimming only disables the button, and the watcher re-enables it
            // when a valid name is typed.
            if (text.isEmpty()){
                view.isEnabled = false
                return@setOnClickListener
            }
            if (currentVideo == null){
                dismiss()
                return@setOnClickListener
            }
            // The listener gets the trimmed base name without its extension and the original
            // Video, and building the final path is up to it.
            listener!!.onVideoRenameConfirmed(text, currentVideo!!)
            dismiss()
        }
        binding.edtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Each edit re-runs the checks: an empty or whitespace-only name, a trimmed name
            // ending in a backslash, or any forbidden character shows the invalid-name error and
            // disables Rename.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val emptyString = s.toString().isEmpty()
                val invalidString = s.toString().isBlank()
                val endsWithSpace = s.toString().trim().endsWith("\\")
                val invalidPattern = nameChecker.containsMatchIn(s.toString())
                if (emptyString || invalidString || endsWithSpace || invalidPattern){
                    binding.tvError.visibility = View.VISIBLE
                    binding.tvError.text = getString(R.string.invalid_file_name)
                    binding.btnRename.isEnabled = false
                } else {
                    val parent: String = if (currentVideo != null) {
                        currentVideo!!.url
                    } else {
                        ""
                    }
                    val ext: String = if (currentVideo != null) {
                        File(currentVideo!!.url).extension
                    } else {
                        "mp4"
                    }
                    val newExt = ext.replace(".", "")
                    // Same folder as the current file, new name, same extension
                    val newPath = try {
                        parent.substring(0, parent.lastIndexOf("/") + 1) + s.toString().trim() + "." + newExt
                    } catch (ignored: Exception) {
                        ""
                    }
                    if (newPath.isEmpty()){
                        binding.tvError.visibility = View.VISIBLE
                        binding.tvError.text = getString(R.string.error_common)
                        binding.btnRename.isEnabled = false
                    } else {
                        // If a file already exists at the built path, Rename stays disabled and
                        // the already-exists message is shown.
                        val exists = File(newPath).exists()
                        if (exists){
                            binding.tvError.visibility = View.VISIBLE
                            binding.tvError.text = getString(R.string.file_name_is_already_exists)
                            binding.btnRename.isEnabled = false
                        } else {
                            // INVISIBLE keeps the error line's space, so the layout stays the same
                            // size whether or not an error shows.
                            binding.tvError.visibility = View.INVISIBLE
                            binding.btnRename.isEnabled = true
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    interface RenameVideoDialogListener {
        fun onVideoRenameConfirmed(newFileName: String, currentVideo: Video)
    }

    companion object {
        const val INITIAL_VALUE = 0

        /** Second name of Factory.newInstance. */
        fun newInstance(currentVideo: Video?) = Factory.newInstance(currentVideo)
    }

    object Factory {
        @JvmStatic
        fun newInstance(currentVideo: Video?): RenameVideoDialog {
            val dialog = RenameVideoDialog()
            val args = Bundle()
            // A null video is stored as is, and initViews then finds no Video and dismisses the
            // dialog.
            args.putParcelable("arg_video", currentVideo)
            dialog.arguments = args
            return dialog
        }
    }
}
