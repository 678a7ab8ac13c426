// Stand-in for AdMob's AdRequest and its Builder (a_2): carries nothing.
package t6;

public class f {
    public f(a_2 builder) {
    }

    public static class a_2 {
    }
}
