package util;

import android.os.Bundle;

/**
 * Second name of bundles.BundleBuilder.
 */
public final class BundleBuilder extends bundles.BundleBuilder {
    private BundleBuilder() {
    }

    @SafeVarargs
    public static Bundle build(kotlin.Pair<String, ?>... pairs) {
        return bundles.BundleBuilder.build(pairs);
    }
}
