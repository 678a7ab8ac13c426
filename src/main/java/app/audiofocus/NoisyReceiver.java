/*
 * Forwards the becoming-noisy broadcast to the owning AudioFocusManager's listener as onNoisy.
 */
package app.audiofocus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class NoisyReceiver extends BroadcastReceiver {
    public final AudioFocusManager manager;

    public NoisyReceiver(final AudioFocusManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Intents with any other action are ignored.
        if (Intrinsics.areEqual(intent.getAction(), "android.media.AUDIO_BECOMING_NOISY")) {
            // The listener is read at delivery time, so one set after registration still gets the
            // call; when it is null, the broadcast is dropped.
            final AudioFocusManager.FocusListener listener = this.manager.listener;
            if (listener != null) {
                listener.onNoisy();
            }
        }
    }
}
