/*
 * Turns Dexter's multi-permission result into one int for a Kotlin callback. When Dexter would
 * show a rationale, the listener lets it go straight on to the system prompt.
 */
package notification;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Dexter result listener: the callback gets 1 when every permission is granted, else 0.
 */
public final class NotificationPermissionListener implements MultiplePermissionsListener {
    public final Function1 callback;

    public NotificationPermissionListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // The int is boxed to an Integer because the raw Function1.invoke takes an Object.
        callback.invoke(report.areAllPermissionsGranted() ? 1 : 0);
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> requests, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
