// Stand-in for AdMob's AdError (failed to show) under the name the rewarded callbacks use.
package adsdk;

public class ShowError extends t6.b_2 {
    public ShowError(int code, String message) {
        super(code, message);
    }
}
