// Stand-in for the consent SDK's (UMP) retry success listener: the retry is over.
package com.google.android.gms.internal.ads;

import consent.internal.ConsentController;

public final class nu0 implements Runnable {
    private final ConsentController controller;

    public nu0(ConsentController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.setRetryInProgress(false);
    }
}
