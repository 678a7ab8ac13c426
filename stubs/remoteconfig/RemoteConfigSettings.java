// Stand-in for FirebaseRemoteConfigSettings and its Builder: the minimum fetch interval.
package remoteconfig;

public final class RemoteConfigSettings {
    public final long minimumFetchIntervalInSeconds;

    public RemoteConfigSettings(Builder builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static final class Builder {
        public long minimumFetchIntervalInSeconds = com.google.firebase.remoteconfig.internal.b_2.i;
    }
}
