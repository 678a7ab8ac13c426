// Stand-in for Play Billing's QueryPurchasesParams and its Builder (a_2): a the product type.
package d3;

public final class g_2 {
    public final String a;

    public g_2(a_2 builder) {
        this.a = builder.a;
    }

    public static final class a_2 {
        public String a;
    }
}
