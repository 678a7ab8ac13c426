// Stand-in for AdMob's internal native-ad class; no native ad is ever delivered here.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public abstract class k40 extends NativeAd {
}
