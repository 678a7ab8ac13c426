package bundles;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import util.Pair2;

/**
 * A Bundle of key/value pairs (androidx bundleOf).
 */
public class BundleBuilder {
    protected BundleBuilder() {
    }

    @SafeVarargs
    public static Bundle build(kotlin.Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    @SuppressWarnings("unchecked")
    public static Bundle build(Pair2<?, ?>... pairs) {
        kotlin.Pair<String, ?>[] converted = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            converted[i] = new kotlin.Pair<>((String) pairs[i].first, pairs[i].second);
        }
        return build(converted);
    }
}
