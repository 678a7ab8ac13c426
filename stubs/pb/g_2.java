// Stand-in for FirebaseRemoteConfig: answers from the activated values, then the defaults; no network.
package pb;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.b_2;

import java.util.concurrent.Executor;

import executor.DirectExecutor;
import qb.e_2;
import qb.f;
import qb.k_2;

public class g_2 {
    public final Context context;
    public final Executor executor = DirectExecutor.INSTANCE;
    public final e_2 defaultConfigsCache = new e_2();
    /** getHandler: reads values from the activated and the default configs. */
    public final k_2 h = new k_2(new e_2(), defaultConfigsCache);
    public final b_2 fetchHandler;

    public g_2(Context context) {
        this.context = context;
        this.fetchHandler = new b_2(context);
    }

    /** getLong: 0 when no config holds a number for the key. */
    public long a(String key) {
        for (e_2 cache : new e_2[] {h.c, h.d}) {
            f config = cache.c();
            if (config != null && config.b.has(key)) {
                try {
                    return Long.parseLong(config.b.optString(key).trim());
                } catch (NumberFormatException e) {
                    // not a number: try the next config
                }
            }
        }
        return 0L;
    }
}
