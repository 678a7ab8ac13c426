// Stand-in for the consent SDK's (UMP) answer when no privacy options form is loaded.
package com.google.android.gms.internal.ads;

import consent.ConsentInfoUpdater;
import consent.internal.ConsentFormRunnable;

public final class ei extends ConsentFormRunnable {
    public ei(int kind, ConsentInfoUpdater.UpdateFailureListener listener) {
        super(listener, "No privacy options form is loaded.");
    }
}
