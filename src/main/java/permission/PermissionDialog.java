package permission;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import app.base.BaseDialogFragment;

import databinding.DialogPermissionBinding;

/**
 * Shown when the media permissions were denied: explains why they are needed and opens the app's
 * settings page, where the user can grant them (MainActivity retries the function on resume).
 */
public final class PermissionDialog extends BaseDialogFragment<DialogPermissionBinding> {
    @Override
    public DialogPermissionBinding createBinding() {
        return DialogPermissionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        getBinding().btnCancel.setOnClickListener(view -> dismiss());
        getBinding().btnSetting.setOnClickListener(view -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + requireContext().getPackageName()));
            startActivity(intent);
            dismiss();
        });
    }
}
