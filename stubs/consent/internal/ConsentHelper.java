// Stand-in for the consent SDK's (UMP) form holder: no consent form is ever loaded.
package consent.internal;

import android.app.Activity;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import consent.ConsentInfoUpdater;

public final class ConsentHelper {
    /** The loaded form; stays empty. */
    public final AtomicReference<ConsentInfoUpdater> updaterRef = new AtomicReference<>();
    public final Executor executor = Runnable::run;

    /** loadAndShowConsentFormIfRequired: no form is required, so the listener hears at once, with no error. */
    public void loadAndShowConsentFormIfRequired(Activity activity, ConsentInfoUpdater.UpdateFailureListener listener) {
        ConsentHandler.mainHandler.post(() -> listener.onUpdateFailed(null));
    }
}
