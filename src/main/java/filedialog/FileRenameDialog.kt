package filedialog

/** WriteSettingsDialog under the name PreviewGarsaTecActivity listens to. */
class FileRenameDialog : WriteSettingsDialog() {
    interface FileRenameListener {
        fun openAdSettings()
    }
}
