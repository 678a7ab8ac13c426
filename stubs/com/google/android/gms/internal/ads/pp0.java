// Stand-in for AdMob's internal rewarded-ad class: a RewardedContent.
package com.google.android.gms.internal.ads;

import rewarded.RewardedContent;

public abstract class pp0 extends RewardedContent {
}
