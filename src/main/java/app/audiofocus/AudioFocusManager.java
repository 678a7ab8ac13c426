/*
 * Requests and abandons audio focus, and turns platform focus changes and the becoming-noisy
 * broadcast into calls on one FocusListener. The constructor registers a NoisyReceiver at once.
 * requestFocus asks the AudioManager for focus, using an AudioFocusRequest from API 26 on and the
 * older listener-based call below it. release gives focus back and unregisters the receiver. The
 * AudioManager is fetched lazily and shared by both paths, and a null listener means events are
 * dropped.
 */
package app.audiofocus;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import app.base.BaseActivity;
import app.content.ReceiverCompat;
import app.media.AudioFocusApi;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

// Implements android.media.AudioManager.OnAudioFocusChangeListener
public final class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Kept so release can unregister the receiver from the same context it was registered on.
     */
    public final Context context;
    /**
     * Read when each event arrives by onAudioFocusChange and NoisyReceiver, so it can be set or
     * replaced after construction; while null, events are dropped.
     */
    public FocusListener listener;
    /**
     * Built by AudioManagerInitializer on the first getValue call, then cast to AudioManager at
     * each use.
     */
    public final Lazy audioManager$delegate;
    /**
     * Set only by requestFocus on API 26 and up; release needs this same object to abandon focus.
     */
    public AudioFocusRequest focusRequest;
    public final NoisyReceiver noisyReceiver;

    public interface FocusListener {
        void onDuck();
        void onGain();
        void onLoss();
        void onNoisy();
        void onTransientLoss();
    }

    public AudioFocusManager(final BaseActivity context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.audioManager$delegate = LazyKt.lazy(new AudioManagerInitializer(this));
        this.noisyReceiver = new NoisyReceiver(this);
        // Registration errors are swallowed, so focus handling still works but noisy events may
        // never be reported.
        final IntentFilter intentFilter = new IntentFilter("android.media.AUDIO_BECOMING_NOISY");
        try {
            ReceiverCompat.registerReceiver(context, this.noisyReceiver, intentFilter);
        }
        catch (final Exception ex) {}
    }

    public final void release() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                final AudioManager audioManager = (AudioManager) this.audioManager$delegate.getValue();
                final AudioFocusRequest focusRequest = this.focusRequest;
                // This is the Kotlin lateinit check: if requestFocus never ran, it throws, the
                // catch below prints the error, and unregistering still runs.
                if (focusRequest == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("audioFocusRequest");
                    throw null;
                }
                AudioFocusApi.abandonFocusRequest(audioManager, focusRequest);
            }
            else {
                ((AudioManager) this.audioManager$delegate.getValue()).abandonAudioFocus(this);
            }
        }
        catch (final Exception ex) {
            ex.printStackTrace();
        }
        // This is a separate try so a failed abandon does not skip unregistering. A second release
        // throws here, because the platform rejects an unregistered receiver, and that error is
        // swallowed.
        try {
            this.context.unregisterReceiver(this.noisyReceiver);
        }
        catch (final Exception ex2) {}
    }

    public final boolean requestFocus() {
        int requestResult;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final AudioManager audioManager = (AudioManager) this.audioManager$delegate.getValue();
            // Each call builds a fresh request and replaces focusRequest, so release abandons the
            // most recent one.
            final AudioFocusRequest.Builder builder = new AudioFocusRequest.Builder(1);
            final AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
            attributesBuilder.setUsage(14);
            attributesBuilder.setContentType(2);
            builder.setAudioAttributes(attributesBuilder.build());
            // Because delayed gain is allowed, the platform may answer with a delayed code. That
            // code is not 1, so this method returns false, and the gain arrives later through
            // onAudioFocusChange.
            builder.setAcceptsDelayedFocusGain(true);
            builder.setOnAudioFocusChangeListener(this);
            final AudioFocusRequest request = builder.build();
            Intrinsics.checkNotNullExpressionValue(request, "this");
            this.focusRequest = request;
            requestResult = audioManager.requestAudioFocus(request);
        }
        else {
            // Below API 26, focus is tied to this listener object, which release passes again to
            // abandon it.
            requestResult = ((AudioManager) this.audioManager$delegate.getValue()).requestAudioFocus(this, 3, 1);
        }
        // True only for the granted code 1; failed and delayed answers both give false.
        return requestResult == 1;
    }

    @Override
    public void onAudioFocusChange(final int n) {
        // The codes map to listener calls: -1 to onLoss, -2 to onTransientLoss, 1 to onGain and -3
        // to onDuck. Any other code, or a null listener, does nothing.
        switch (n) {
            case -1: {
                final FocusListener listener = this.listener;
                if (listener != null) {
                    listener.onLoss();
                    return;
                }
                break;
            }
            case -2: {
                final FocusListener listener2 = this.listener;
                if (listener2 != null) {
                    listener2.onTransientLoss();
                    return;
                }
                break;
            }
            case 1: {
                final FocusListener listener3 = this.listener;
                if (listener3 != null) {
                    listener3.onGain();
                    return;
                }
                break;
            }
            case -3: {
                final FocusListener listener4 = this.listener;
                if (listener4 != null) {
                    listener4.onDuck();
                }
            }
        }
    }
}
