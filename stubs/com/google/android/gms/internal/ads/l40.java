// Stand-in for AdMob's internal wrapper of an OnNativeAdLoadedListener handed to the AdLoader builder.
package com.google.android.gms.internal.ads;

import j7.b_2;

public final class l40 {
    public final b_2.c_2 listener;

    public l40(b_2.c_2 listener) {
        this.listener = listener;
    }
}
