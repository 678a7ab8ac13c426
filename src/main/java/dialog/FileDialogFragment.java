package dialog;

import filedialog.WriteSettingsDialog;

/**
 * The prompt to allow changing system settings (needed to set a ringtone or alarm); second name
 * of WriteSettingsDialog.
 */
public class FileDialogFragment extends WriteSettingsDialog {
}
