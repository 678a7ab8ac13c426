// Stand-in for the consent SDK's (UMP) update request: no network; consent is not required, no form.
package consent.internal;

import android.app.Activity;

import consent.ConsentConfig;
import consent.ConsentFormFailureListener;

public final class ConsentUpdateTask implements Runnable {
    private final ConsentRequestWorker worker;
    private final Runnable onSuccess;

    public ConsentUpdateTask(ConsentRequestWorker worker, Activity activity, ConsentConfig config, Runnable onSuccess,
                             ConsentFormFailureListener onFailure) {
        this.worker = worker;
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        // Unlike UMP, nothing is requested: status always becomes 1 (not required), and activity,
        // config and onFailure go unused.
        ConsentController controller = worker.controller;
        synchronized (controller.lock) {
            controller.status = 1;
            controller.formAvailable = false;
        }
        controller.updateState.errorRef.set(null);
        controller.storage.prefs.edit().putString("privacy_options_requirement_status", "NOT_REQUIRED").apply();
        ConsentHandler.mainHandler.post(onSuccess);
    }
}
