// Stand-in for AdMob's LoadAdError under the name the rewarded callbacks use.
package adsdk;

public class LoadError extends t6.k_2 {
    public LoadError(int code, String message) {
        super(code, message);
    }
}
