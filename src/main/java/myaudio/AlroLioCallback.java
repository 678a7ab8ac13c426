/*
 * Declares one callback method that receives a MyVideoFragment instance.
 */
package myaudio;

public interface AlroLioCallback {
    
    void onFragmentReady(MyVideoFragment videoFragment);
}
