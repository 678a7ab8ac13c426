package setting;

import android.app.Activity;
import android.widget.Toast;

import consent.ConsentFormError;
import consent.ConsentInfoUpdater;

/**
 * Hears the end of the privacy-options form that the settings screen asks for: an error (no form
 * to show, none required, ...) is shown as a toast.
 */
public final class TopicsRequestParams implements ConsentInfoUpdater.UpdateFailureListener {
    public final Activity activity;

    public TopicsRequestParams(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateFailed(ConsentFormError error) {
        if (error != null) {
            Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show();
        }
    }
}
