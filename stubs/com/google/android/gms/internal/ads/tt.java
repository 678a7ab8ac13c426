// Stand-in for AdMob's internal native-ad options; the options change nothing here.
package com.google.android.gms.internal.ads;

public final class tt {
    public tt(Object... options) {
    }
}
