/*
 * Decides whether a cached ad value has expired. It counts as expired when field d is empty, or
 * when the sum f + g falls before one hour from now.
 */
package app.ad;

import android.text.TextUtils;

import com.google.android.gms.internal.ads.on0;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class AdCacheValidator {

    public final on0 clock;

    /**
     * Matches exactly 39 characters: a leading A, then 38 letters, digits, underscores or hyphens,
     * anchored at both ends.
     */
    public static final Pattern ID_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

    public static final long TTL_SECONDS = TimeUnit.HOURS.toSeconds(1L);

    public static AdCacheValidator instance;

    public AdCacheValidator(on0 clock) {
        this.clock = clock;
    }

    // A missing token, or one that runs out within the next hour, counts as expired.
    public final boolean isExpired(lb.a_2 appOnlyAd) {
        if (TextUtils.isEmpty(appOnlyAd.d)) {
            return true;
        }

        long createdAtSeconds = appOnlyAd.f + appOnlyAd.g;
        long nowSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());

        // Example: if now is 10000 s, the limit is 13600; f + g = 11000 is expired, and 14000 is
        // not.
        return createdAtSeconds < (nowSeconds + TTL_SECONDS);
    }
}
