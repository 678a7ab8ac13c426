/*
 * Builds the app-wide singleton component lazily through an ApplicationComponentManager. In
 * onCreate it injects the App subclass before super.onCreate runs, so injected fields are set
 * before later startup code reads them.
 */
package app.di;

import android.app.Application;

import com.google.android.gms.internal.ads.r00;
import com.torvozo.videotoaudio.audioeditor.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
  public boolean injected = false;

  public final ApplicationComponentManager componentManager =
    new ApplicationComponentManager((ComponentSupplier) () -> new SingletonCImpl(new r00(), new ApplicationContextModule(this)));

  @Override
  public void onCreate() {
    // The injected flag stops a repeated onCreate call from injecting a second time.
    if (!injected) {
      injected = true;
      // This is a known unsafe cast, but is safe in the only correct use case:
      // App extends BaseApplication
      ((AppInjector) generatedComponent()).inject(((App) this));
    }
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }
}
