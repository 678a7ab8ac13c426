/*
 * Callback that receives an o_2 value once consent info has been updated.
 */
package consent;

import androidx.annotation.RecentlyNonNull;

import i8.o_2;

public interface ConsentInfoListener {

    void onConsentInfoUpdated(@RecentlyNonNull o_2 info);
}
