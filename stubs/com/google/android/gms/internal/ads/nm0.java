// Stand-in for AdMob's RewardedAdLoadCallback: a(error) failed to load, b(ad) loaded.
package com.google.android.gms.internal.ads;

import adsdk.LoadError;

public abstract class nm0 {
    public void a(LoadError error) {
    }

    public void b(Object ad) {
    }
}
