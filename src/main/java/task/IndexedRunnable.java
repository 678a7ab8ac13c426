package task;

import com.torvozo.videotoaudio.audioeditor.ui.home.select.HideKeyboardTask;
import com.torvozo.videotoaudio.audioeditor.ui.home.select.SelectAudioActivity;

/**
 * Runs after the audio picker's search bar closes: hides the keyboard (HideKeyboardTask). index is
 * the decompiled dispatch index; the picker uses 1.
 */
public final class IndexedRunnable implements Runnable {
    public final int index;
    public final Object target;

    public IndexedRunnable(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void run() {
        new HideKeyboardTask((SelectAudioActivity) target).run();
    }
}
