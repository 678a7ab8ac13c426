// Stand-in for the consent SDK's (UMP) retry failure listener: keeps the error, the retry is over.
package consent.internal;

import consent.ConsentFormError;
import consent.ConsentFormFailureListener;

public final class ConsentUpdateErrorListener implements ConsentFormFailureListener {
    private final ConsentController controller;

    public ConsentUpdateErrorListener(ConsentController controller) {
        this.controller = controller;
    }

    @Override
    public void onFormFailed(ConsentFormError error) {
        controller.updateState.errorRef.set(error);
        controller.setRetryInProgress(false);
    }
}
