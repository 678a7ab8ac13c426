// Stand-in for AdMob's NativeAd under the name the list adapters use: the base of j7.b_2.
package app.ads;

public abstract class NativeAd {
}
