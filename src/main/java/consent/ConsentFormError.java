/*
 * Carries a non-null message for consent form callbacks, fixed at construction.
 */
package consent;

import androidx.annotation.RecentlyNonNull;

public final class ConsentFormError {

    public final String message;


    public ConsentFormError(@RecentlyNonNull String message) {
        this.message = message;
    }

}
