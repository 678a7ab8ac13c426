/*
 * Runs one-time field injection for a HiltBaseActivity when its context arrives: the first
 * callback sets injected, then passes the activity to the component's inject, and later callbacks
 * skip. The casts require a FormatAudioActivity and a FormatAudioInjector component, or they
 * throw.
 */
package app.prisania;

import android.content.Context;

import com.torvozo.videotoaudio.audioeditor.ui.home.formataudio.FormatAudioActivity;

public final class ContextAvailableListener implements androidx.activity.contextaware.OnContextAvailableListener {
  public final HiltBaseActivity activity;

  public ContextAvailableListener(HiltBaseActivity hiltBaseActivity) {
    activity = hiltBaseActivity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    HiltBaseActivity hiltBaseActivity = activity;
    if (!hiltBaseActivity.injected) {
      hiltBaseActivity.injected = true;
      ((FormatAudioInjector) hiltBaseActivity.generatedComponent()).inject(
              (FormatAudioActivity) hiltBaseActivity);
    }
  }
}
