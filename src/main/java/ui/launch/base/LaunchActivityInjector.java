/*
 * Declares the single call that injects dependencies into a LaunchActivity.
 */
package ui.launch.base;

import com.torvozo.videotoaudio.audioeditor.ui.launch.LaunchActivity;

public interface LaunchActivityInjector {
  void injectLaunchActivity(LaunchActivity launchActivity);
}
