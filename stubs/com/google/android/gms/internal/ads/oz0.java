// Stand-in for Play Billing's usage-log entries: e(operation) success, b(reason, operation, result) failure.
package com.google.android.gms.internal.ads;

import com.android.billingclient.api.c_2;

public final class oz0 {
    private oz0() {
    }

    public static String e(int operation) {
        return "operation " + operation + ": ok";
    }

    public static String b(int reason, int operation, c_2 result) {
        return "operation " + operation + ": failed, reason " + reason + ", " + result;
    }
}
