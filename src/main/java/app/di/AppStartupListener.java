package app.di;

import com.torvozo.videotoaudio.audioeditor.App;

import startup.StartupCallback;
import startup.StartupEvent;

/**
 * Startup callback whose onEvent changes no state.
 */
public final class AppStartupListener
    implements StartupCallback
{

    @Override
    public final void onEvent(StartupEvent event)
    {
        // Reads the application instance; the value is not used.
        App app = App.instance;
    }

    public AppStartupListener()
    {
    }
}
