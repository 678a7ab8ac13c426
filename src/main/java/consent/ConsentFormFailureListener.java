/*
 * Callback invoked with a ConsentFormError when a consent form fails.
 */
package consent;

import androidx.annotation.RecentlyNonNull;

public interface ConsentFormFailureListener {

    void onFormFailed(@RecentlyNonNull ConsentFormError error);

}
