package ui.launch.base;

import android.content.Context;

import com.torvozo.videotoaudio.audioeditor.ui.launch.LaunchActivity;

public final class ActivityInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {
  public final HiltBaseActivity hiltActivity;

  public ActivityInjectListener(HiltBaseActivity hiltActivity) {
    this.hiltActivity = hiltActivity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The flag keeps injection to one run per activity instance, even if the context becomes
    // available again.
    if (!hiltActivity.injected) {
      hiltActivity.injected = true;
      // This is a known unsafe cast, but is safe in the only correct use case:
      // LaunchActivity extends HiltBaseActivity
      ((LaunchActivityInjector) hiltActivity.generatedComponent()).injectLaunchActivity(
          ((LaunchActivity) hiltActivity));
    }
  }
}
