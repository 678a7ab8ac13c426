/*
 * Performs one-time injection when the owning activity first receives a context, by handing the
 * activity to its generated component.
 */
package activity.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torvozo.videotoaudio.audioeditor.ui.home.MainActivity;

public final class InjectionListener implements OnContextAvailableListener {
    public final InjectingActivity owner;

    @Override
    public final void onContextAvailable(Context context) {
        // The owner is later cast to MainActivity for onReady, so only a MainActivity can use this
        // listener without a ClassCastException.
        InjectingActivity injectingActivity = this.owner;
        // The flag is set before the component call, so a repeated context-available event does
        // not inject twice.
        if (!injectingActivity.injected) {
            injectingActivity.injected = true;
            ((ActivityReadyListener) injectingActivity.generatedComponent()).onReady((MainActivity) injectingActivity);
        }
    }

    public InjectionListener(InjectingActivity injectingActivity) {
        this.owner = injectingActivity;
    }
}
