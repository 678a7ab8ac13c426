// Stand-in for Play Billing's QueryProductDetailsParams: a the products (b_2: a id, b type), with their builders (a_2).
package com.android.billingclient.api;

import java.util.List;

public final class e_2 {
    public final List a;

    public e_2(a_2 builder) {
        this.a = builder.a;
    }

    public static final class a_2 {
        public List a;
    }

    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(a_2 builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static final class a_2 {
            public String a;
            public String b;
        }
    }
}
