// Stand-in for AdMob's AdRequest under the name the rewarded loader uses.
package adsdk;

public class RequestOptions extends t6.f {
    public RequestOptions(Builder builder) {
        super(builder);
    }

    public static class Builder extends t6.f.a_2 {
    }
}
