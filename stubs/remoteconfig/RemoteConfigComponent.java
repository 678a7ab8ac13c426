// Stand-in for Remote Config's Firebase component: getDefaultConfig gives the app's one RemoteConfig.
package remoteconfig;

import ea.e_2;

public final class RemoteConfigComponent {
    private final e_2 app;
    private RemoteConfig defaultConfig;

    public RemoteConfigComponent(e_2 app) {
        this.app = app;
    }

    public synchronized RemoteConfig getDefaultConfig() {
        if (defaultConfig == null) {
            defaultConfig = new RemoteConfig(app.a);
        }
        return defaultConfig;
    }
}
