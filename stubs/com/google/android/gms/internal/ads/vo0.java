// Stand-in for the consent SDK's (UMP) answer when there is no consent information.
package com.google.android.gms.internal.ads;

import consent.ConsentInfoUpdater;
import consent.internal.ConsentFormRunnable;

public final class vo0 extends ConsentFormRunnable {
    public vo0(int kind, ConsentInfoUpdater.UpdateFailureListener listener) {
        super(listener, "No consent information.");
    }
}
