package dialog

import filedialog.WriteSettingsDialog

/** WriteSettingsDialog under the name the ringtone and alarm helpers (ContextExKt) show. */
class FileDialogFragment : WriteSettingsDialog()
