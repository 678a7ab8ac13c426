/*
 * Shows one checkbox bound to a stored preference and a close button; a change to the checkbox is
 * written to preferences at once, with no save step.
 */
package app.dialog;

import android.os.Bundle;

import app.base.BaseDialogFragment;
import app.databinding.DialogSettingBinding;
import settings.AppPrefs;
import settings.SharedPrefsStore;

/**
 * The settings screen's dialog: whether to ask before a file is removed from the convert list.
 */
public final class SettingDialog extends BaseDialogFragment<DialogSettingBinding> {

    @Override
    public DialogSettingBinding createBinding() {
        return DialogSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A new SharedPrefsStore over the dialog's context; the listener below captures it, so
        // every later toggle writes through this instance.
        AppPrefs prefs = new SharedPrefsStore(requireContext());
        getBinding().cbAskRemove.setChecked(prefs.isAskWhenRemoveConvertFile());
        // The checkbox is checked before the listener is attached, so loading the stored value
        // does not write it back again.
        getBinding().cbAskRemove.setOnCheckedChangeListener((button, checked) -> prefs.setAskWhenRemoveConvertFile(checked));
        getBinding().btnClose.setOnClickListener(v -> dismiss());
    }
}
