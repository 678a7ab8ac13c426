package permission;

import android.app.Activity;
import android.os.Build;

/**
 * The media permissions the home screen's functions need, for one activity. From Android 13 the
 * media permissions replace the storage one.
 */
public class PermissionHelper {
    public static final String PERMISSION_AUDIO = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? "android.permission.READ_MEDIA_AUDIO" : "android.permission.READ_EXTERNAL_STORAGE";
    public static final String PERMISSION_VIDEO = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? "android.permission.READ_MEDIA_VIDEO" : "android.permission.READ_EXTERNAL_STORAGE";
    public static final String PERMISSION_STORAGE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? "android.permission.READ_MEDIA_AUDIO" : "android.permission.READ_EXTERNAL_STORAGE";

    public final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }
}
