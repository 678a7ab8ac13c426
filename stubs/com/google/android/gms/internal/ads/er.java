// Stand-in for the consent SDK's (UMP) next-form preload after a form showed; there are no forms here.
package com.google.android.gms.internal.ads;

import consent.internal.ConsentHelper;

public final class er implements Runnable {
    public er(int kind, ConsentHelper helper) {
    }

    @Override
    public void run() {
    }
}
