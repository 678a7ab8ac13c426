/*
 * Performs member injection on an activity once a context is available, by casting the activity's
 * generated component to ActivityInjector and calling inject on it.
 */
package app.alrolio.support;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.AlroLioActivity;

public final class ActivityInjectListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityInjectListener(InjectableActivity injectableactivity) {
        this.activity = injectableactivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.activity;
        // The injected flag is set before injecting, so a later context callback on the same
        // activity does not inject it a second time.
        if (!injectableActivity.injected) {
            injectableActivity.injected = true;
            ((ActivityInjector) injectableActivity.generatedComponent()).inject((AlroLioActivity) this.activity);
        }
    }
}
