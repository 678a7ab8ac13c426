/*
 * Application injection point; SingletonCImpl fills App.sessionStore with the shared AppPrefs.
 */
package app.di;

import com.torvozo.videotoaudio.audioeditor.App;

public interface AppInjector {
	void inject(App app);
}
