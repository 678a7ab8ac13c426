// Stand-in for the consent SDK's (UMP) ConsentInformation: an update gathers consent at once, no form needed.
package consent.internal;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicReference;

import consent.ConsentConfig;
import consent.ConsentFormFailureListener;

public final class ConsentController {
    /** Consent status: 0 unknown, 1 not required, 2 required, 3 obtained. */
    int status;
    private boolean updateCalled;
    private boolean retryInProgress;

    public final UpdateState updateState = new UpdateState();
    public final Object lock = new Object();
    public boolean formAvailable;
    public final Storage storage;
    public ConsentConfig consentConfig;
    public final ConsentRequestWorker requestWorker = new ConsentRequestWorker(this);

    ConsentController(Context context) {
        storage = new Storage(context.getSharedPreferences("consent", Context.MODE_PRIVATE));
    }

    /** requestConsentInfoUpdate: onSuccess runs on the main thread once the update is done. */
    public void requestConsentInfoUpdate(Activity activity, ConsentConfig config, Runnable onSuccess,
                                         ConsentFormFailureListener onFailure) {
        synchronized (lock) {
            updateCalled = true;
            consentConfig = config;
        }
        // The update task runs here on the calling thread and never calls onFailure, unlike UMP,
        // whose update asks its server and reports errors to the failure listener.
        requestWorker.executor.execute(new ConsentUpdateTask(requestWorker, activity, config, onSuccess, onFailure));
    }

    public int getStatus() {
        synchronized (lock) {
            return status;
        }
    }

    public boolean canRequestAds() {
        int status = getStatus();
        return status == 1 || status == 3;
    }

    public boolean wasUpdateCalled() {
        synchronized (lock) {
            return updateCalled;
        }
    }

    public boolean isRetryInProgress() {
        synchronized (lock) {
            return retryInProgress;
        }
    }

    public void setRetryInProgress(boolean inProgress) {
        synchronized (lock) {
            retryInProgress = inProgress;
        }
    }

    public static final class UpdateState {
        /** The error of the last update, if any. */
        public final AtomicReference<Object> errorRef = new AtomicReference<>();
    }

    public static final class Storage {
        public final SharedPreferences prefs;

        Storage(SharedPreferences prefs) {
            this.prefs = prefs;
        }
    }
}
