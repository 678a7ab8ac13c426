/*
 * Receives left handle, progress and right handle changes, each as a float.
 */
package app.videotrim;

public interface TrimmerListener {
    void onLeftHandleChanged(final float l);

    void onProgressChanged(final float p);

    void onRightHandleChanged(final float r);
}
