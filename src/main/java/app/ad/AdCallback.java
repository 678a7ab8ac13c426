/*
 * Receives an ad load's outcome: either a failure exception or the loaded value.
 */
package app.ad;

public interface AdCallback {

    boolean onError(Exception e);

    boolean onLoaded(lb.a_2 appOnlyAd);
}
