package filedialog

/** WriteSettingsDialog under the name PreviewFormatAudioActivity listens to. */
class FileDialog : WriteSettingsDialog() {
    interface FileDialogListener {
        fun onAdClosed()
    }
}
