// Stand-in for Play Billing's internal immutable list: w copies a collection.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class h4_2 {
    private h4_2() {
    }

    public static <E> List<E> w(Collection<? extends E> items) {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }
}
