// Stand-in for AdMob's internal client helper; b is its shared instance.
package e7;

public final class g_2 {
    public static final g_2 b = new g_2();

    private g_2() {
    }
}
