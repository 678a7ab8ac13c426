package app.select;

import androidx.lifecycle.LifecycleOwnerKt;

import com.torvozo.videotoaudio.audioeditor.ui.home.select.SelectAudioActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands a ShowKeyboardTask to the activity's lifecycle scope, which is cancelled when the activity
 * is destroyed.
 */
public final class AudioLoadRunnable implements Runnable {
    public final SelectAudioActivity activity;

    public AudioLoadRunnable(SelectAudioActivity selectAudioActivity) {
        this.activity = selectAudioActivity;
    }

    @Override
    public final void run() {
        SelectAudioActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        LifecycleOwnerKt.getLifecycleScope(activity).launchWhenCreated(new SelectAudioActivity.ShowKeyboardTask(activity, null));
    }
}
