// Stand-in for AdMob's internal wrapper of an AdListener handed to the AdLoader builder.
package a7;

import t6.d_2;

public final class x3_2 {
    public final d_2 listener;

    public x3_2(d_2 listener) {
        this.listener = listener;
    }
}
