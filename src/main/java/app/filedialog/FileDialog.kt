package app.filedialog

import filedialog.WriteSettingsDialog

/** WriteSettingsDialog under the name PreviewAudioActivity listens to. */
class FileDialog : WriteSettingsDialog() {
    interface FileActionListener {
        fun showExitDialog()
    }
}
