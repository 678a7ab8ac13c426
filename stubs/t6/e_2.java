// Stand-in for AdMob's AdLoader (native ads) and its Builder (a_2): b holds the builder's settings, a() builds.
package t6;

import android.content.Context;

import a7.g0_2;

public class e_2 {
    public final g0_2 settings;

    e_2(g0_2 settings) {
        this.settings = settings;
    }

    public static class a_2 {
        public final Context context;
        public final String adUnitId;
        public final g0_2 b = new g0_2();

        public a_2(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public e_2 a() {
            return new e_2(b);
        }
    }
}
