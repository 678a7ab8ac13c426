/*
 * Requests a consent info update for an activity. Failures are reported through the nested
 * listener, which receives a ConsentFormError.
 */
package consent;

import android.app.Activity;

import androidx.annotation.RecentlyNonNull;

public interface ConsentInfoUpdater {

    public interface UpdateFailureListener{


        void onUpdateFailed(ConsentFormError error);

    }


    void requestUpdate(@RecentlyNonNull Activity activity, @RecentlyNonNull UpdateFailureListener listener);


}
