// Stand-in for the consent SDK's (UMP) answer when the privacy options form is not required.
package com.google.android.gms.internal.ads;

import consent.ConsentInfoUpdater;
import consent.internal.ConsentFormRunnable;

public final class ci extends ConsentFormRunnable {
    public ci(int kind, ConsentInfoUpdater.UpdateFailureListener listener) {
        super(listener, "Privacy options form is not required.");
    }
}
