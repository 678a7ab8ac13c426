/*
 * Returns the ah1 stored under str in the given map, ignoring i; a missing key gives null.
 */
package com.google.android.gms.internal.ads;

import java.util.Map;

public final class oo0 implements po0 {
    public final Map a;

    public oo0(Map map) {
        this.a = map;
    }

    @Override
    public final ah1 a(int i, String str) {
        return (ah1) this.a.get(str);
    }
}
