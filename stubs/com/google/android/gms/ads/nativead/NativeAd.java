// Stand-in for AdMob's NativeAd under its public name: the same ad as j7.b_2.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd extends j7.b_2 {
}
