// Stand-in for Play Billing's fixed results: i OK, c billing unavailable, d developer error, j service disconnected.
package com.android.billingclient.api;

public final class f {
    public static final c_2 i = new c_2(0, "");
    public static final c_2 c = new c_2(3, "Billing service unavailable on device.");
    public static final c_2 d = new c_2(5, "Client is already in the process of connecting to billing service.");
    public static final c_2 j = new c_2(-1, "Client was already closed.");

    private f() {
    }
}
