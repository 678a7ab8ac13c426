package ui.launch.base;

import androidx.lifecycle.v_2;

import com.torvozo.videotoaudio.audioeditor.ui.launch.LaunchActivity;
import com.torvozo.videotoaudio.audioeditor.ui.launch.LaunchActivity$b;

public final class LaunchDelayRunnable implements Runnable {
  /**
   * Holds the activity strongly, so a pending post of this runnable keeps it reachable until it
   * runs.
   */
  public final LaunchActivity activity;

  public LaunchDelayRunnable(LaunchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    v_2.a(activity).f(new LaunchActivity$b(activity, null));
  }
}
