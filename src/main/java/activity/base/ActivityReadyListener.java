/*
 * Callback through which the generated component receives the MainActivity once its context is
 * available.
 */
package activity.base;

import com.torvozo.videotoaudio.audioeditor.ui.home.MainActivity;

public interface ActivityReadyListener {
    void onReady(MainActivity activity);
}
