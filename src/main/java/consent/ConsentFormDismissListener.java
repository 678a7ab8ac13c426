/*
 * Callback that receives a ConsentFormError when a consent form is dismissed.
 */
package consent;

import androidx.annotation.RecentlyNonNull;

public interface ConsentFormDismissListener {
     void onConsentFormDismissed(@RecentlyNonNull ConsentFormError error);
}
