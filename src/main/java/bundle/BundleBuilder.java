package bundle;

import android.os.Bundle;

import util.Pair2;

/**
 * Second name of bundles.BundleBuilder.
 */
public final class BundleBuilder extends bundles.BundleBuilder {
    private BundleBuilder() {
    }

    public static Bundle bundleOf(Pair2<?, ?>... pairs) {
        return build(pairs);
    }
}
