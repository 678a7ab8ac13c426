/*
 * Runnable that, when run, wraps the held SelectAudioActivity in a new ShowKeyboardTask and runs
 * it at once on the thread that called run, without posting it anywhere.
 */
package app.select;

import androidx.lifecycle.LifecycleOwnerKt;

import com.torvozo.videotoaudio.audioeditor.ui.home.select.SelectAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.select.ShowKeyboardTask;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the keyboard for the search field (ShowKeyboardTask); posted when the search bar opens.
 */
public final class AudioLoadRunnable implements Runnable {
    public final SelectAudioActivity activity;

    public AudioLoadRunnable(SelectAudioActivity selectAudioActivity) {
        this.activity = selectAudioActivity;
    }

    @Override
    public final void run() {
        SelectAudioActivity activity = this.activity;
        // Throws when the activity reference is null, before any task is built.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        new ShowKeyboardTask(activity).run();
    }
}
