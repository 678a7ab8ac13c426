// Stand-in for the consent SDK's (UMP) privacy-options answer: tells the listener no form can show.
package consent.internal;

import consent.ConsentFormError;
import consent.ConsentInfoUpdater;

public class ConsentFormRunnable implements Runnable {
    private final ConsentInfoUpdater.UpdateFailureListener listener;
    private final String message;

    public ConsentFormRunnable(ConsentInfoUpdater.UpdateFailureListener listener) {
        this(listener, "No privacy options form is available.");
    }

    protected ConsentFormRunnable(ConsentInfoUpdater.UpdateFailureListener listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        listener.onUpdateFailed(new ConsentFormError(message));
    }
}
