package listener;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import kotlin.jvm.functions.Function1;

/**
 * Dexter error listener: a failed request counts as not granted, so the callback gets 0.
 */
public final class PermissionErrorListener implements PermissionRequestErrorListener {
    public final Function1 callback;

    public PermissionErrorListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onError(DexterError error) {
        callback.invoke(0);
    }
}
