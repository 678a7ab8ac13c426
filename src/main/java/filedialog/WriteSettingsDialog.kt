package filedialog

import app.base.BaseDialogFragment
import app.ext.ContextExKt
import databinding.DialogWriteSettingsBinding

/**
 * Asks for the "modify system settings" access that setting a ringtone or an alarm needs. Allow
 * hands over to the host, which opens the system screen; the hosts listen under several names.
 */
open class WriteSettingsDialog : BaseDialogFragment<DialogWriteSettingsBinding>() {

    override fun createBinding(): DialogWriteSettingsBinding = DialogWriteSettingsBinding.inflate(layoutInflater)

    override fun setupObservers() {
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnAllow.setOnClickListener {
            when (val host = requireActivity()) {
                is FileActionListener -> host.showSettingsDialog()
                is WriteSettingsListener -> host.openWriteSettingsScreen()
                is app.filedialog.FileDialog.FileActionListener -> host.showExitDialog()
                is FileDialog.FileDialogListener -> host.onAdClosed()
                is FileRenameDialog.FileRenameListener -> host.openAdSettings()
                else -> ContextExKt.openWriteSettings(host)
            }
            dismiss()
        }
    }

    interface FileActionListener {
        fun showSettingsDialog()
    }

    interface WriteSettingsListener {
        fun openWriteSettingsScreen()
    }
}
