package app.audioplayer;

import ui.PreviewVideoToAudioActivityInjector;

/**
 * Injector of PreviewVideoToAudioActivity; second name of PreviewVideoToAudioActivityInjector.
 */
public interface ActivityInjectCallback extends PreviewVideoToAudioActivityInjector {
}
