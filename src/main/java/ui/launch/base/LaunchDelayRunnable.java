/*
 * When run, starts a LaunchActivity$b coroutine on the activity's lifecycle scope through
 * launchWhenCreated, which holds it back until the activity is at least in the CREATED state.
 */
package ui.launch.base;

import androidx.lifecycle.LifecycleOwnerKt;

import com.torvozo.videotoaudio.audioeditor.ui.launch.LaunchActivity;
import com.torvozo.videotoaudio.audioeditor.ui.launch.LaunchActivity$b;

public final class LaunchDelayRunnable implements Runnable {
  public final LaunchActivity activity;

  public LaunchDelayRunnable(LaunchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    LifecycleOwnerKt.getLifecycleScope(activity).launchWhenCreated(new LaunchActivity$b(activity, null));
  }
}
