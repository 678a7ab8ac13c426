/*
 * Declares one callback through which an implementer is handed a MyAudioFragment.
 */
package myaudio;

public interface FragmentCallback
{
    void injectVideoFragment(MyAudioFragment fragment);
}
