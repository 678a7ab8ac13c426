/*
 * Declares the one method by which a FormatAudioActivity is injected.
 */
package app.prisania;

import com.torvozo.videotoaudio.audioeditor.ui.home.formataudio.FormatAudioActivity;

public interface FormatAudioInjector {
  public abstract void inject(FormatAudioActivity activity);
}
