/*
 * Receives thumb changes and track touch start and stop events, each flagged byUser.
 */
package app.dormetix;

public interface DormeTixListener {
    void onThumbChanged(int thumb, boolean byUser);

    void onTrackStop(int nearbyThumb, boolean byUser);

    void onTrackStart(int nearbyThumb, boolean byUser);
}
