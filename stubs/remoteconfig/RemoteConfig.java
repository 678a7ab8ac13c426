// Stand-in for FirebaseRemoteConfig under the name LaunchActivity uses: a pb.g_2.
package remoteconfig;

import android.content.Context;

public class RemoteConfig extends pb.g_2 {
    public RemoteConfig(Context context) {
        super(context);
    }
}
