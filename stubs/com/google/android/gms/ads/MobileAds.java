// Stand-in for AdMob's MobileAds: initialize (a) reports completion at once.
package com.google.android.gms.ads;

import android.content.Context;

import startup.StartupCallback;
import startup.StartupEvent;

public final class MobileAds {
    private MobileAds() {
    }

    /** initialize */
    public static void a(Context context, StartupCallback listener) {
        listener.onEvent(new StartupEvent());
    }
}
