/*
 * Asks the user to confirm a delete and reports the answer back to the host screen.
 * Factory.newInstance stores a file count and a mode number as arguments. initViews picks the
 * single-file or counted message from the count. The Delete button passes the mode back unchanged
 * through onDeleteConfirmed and then closes the dialog.
 */
package app.filedialog

import android.content.Context
import android.os.Bundle
import app.base.BaseDialogFragment
import com.videotoaudio.videotomp3.R
import databinding.DialogDeleteFileBinding

class DeleteFileDialog : BaseDialogFragment<DialogDeleteFileBinding>() {

    private lateinit var listener: DeleteFileDialogListener
    private var fileQuantity = INITIAL_VALUE
    private var fileMode = 1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The Activity is tried first and then the parent fragment; if neither implements the
            // interface, the error is only printed and listener is left unset.
            listener = context as DeleteFileDialogListener
        } catch (ignored: Exception) {
            try {
                listener = parentFragment as DeleteFileDialogListener
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun createBinding(): DialogDeleteFileBinding {
        return DialogDeleteFileBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // A missing argument reads as INITIAL_VALUE, which is 0, and a missing mode reads as 1.
        fileQuantity = arguments?.getInt("arg_file_quantity", INITIAL_VALUE) ?: INITIAL_VALUE
        fileMode =
            arguments?.getInt("arg_file_mode", 1) ?: 1
        binding.tvTitle.text = getString(R.string.delete_file)
        // Counts 0 and 1 both get the single-file question, while a count of 3 gets the counted
        // text with "3" filled in.
        if (fileQuantity < 2){
            binding.tvMessage.text = getString(R.string.are_you_sure_delete_file)
        } else {
            try {
                binding.tvMessage.text = getString(R.string.are_you_sure_delete_file_2, fileQuantity.toString())
            } catch (e: Exception){
                // Fall back to the generic question if the formatted text cannot be built
                binding.tvMessage.text = getString(R.string.are_you_sure)
            }
        }
    }

    override fun setupObservers() {
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnDelete.setOnClickListener {
            // The listener receives the mode exactly as it was given to newInstance.
            listener.onDeleteConfirmed(fileMode)
            dismiss()
        }
    }

    interface DeleteFileDialogListener {
        fun onDeleteConfirmed(fileMode: Int)
    }

    object Factory {
        fun newInstance(fileQuantity: Int, fileMode: Int): DeleteFileDialog {
            val dialog = DeleteFileDialog()
            val args = Bundle()
            args.putInt("arg_file_quantity", fileQuantity)
            args.putInt("arg_file_mode", fileMode)
            dialog.arguments = args
            return dialog
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
