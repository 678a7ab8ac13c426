/*
 * Adds nothing to permission.PermissionHelper and only gives it this package's name.
 */
package app.permission;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The DI name of permission.PermissionHelper.
 */
public final class PermissionHelper extends permission.PermissionHelper {
    public PermissionHelper(AppCompatActivity activity) {
        super(activity);
    }
}
