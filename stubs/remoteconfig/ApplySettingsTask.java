// Stand-in for Remote Config's setConfigSettings work: stores the minimum fetch interval.
package remoteconfig;

import java.util.concurrent.Callable;

import pb.g_2;

public final class ApplySettingsTask implements Callable<Void> {
    private final g_2 remoteConfig;
    private final RemoteConfigSettings settings;

    public ApplySettingsTask(g_2 remoteConfig, RemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // Only the minimum fetch interval is written to the fetch handler's preferences.
        remoteConfig.fetchHandler.g.a.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).apply();
        return null;
    }
}
