/*
 * Runs the activity's injection once, when its context becomes available. The injected flag is set
 * first, so later callbacks are skipped. The generated component is then cast to ActivityInjector
 * and applied to the activity, which must be a TermActivity or the cast fails.
 */
package app.ui.inject;

import android.content.Context;

import com.torvozo.videotoaudio.audioeditor.ui.term.TermActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class InjectOnContextListener implements OnContextAvailableListener {
    public final InjectableActivity activity_of;

    public InjectOnContextListener(InjectableActivity injectable) {
        this.activity_of = injectable;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity injectable = this.activity_of;
        if (!injectable.injected) {
            injectable.injected = true;
            ActivityInjector activityC = (ActivityInjector)injectable.generatedComponent();
            activityC.inject((TermActivity)injectable);
        }
    }
}
