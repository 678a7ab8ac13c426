// Stand-in for Crashlytics' data-collection setting, as App writes it: prefs a, app b, lock c, task d, flags e/f/g.
package ra;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import ea.e_2;
import o8.j_2;

public final class f0_2 {
    public final SharedPreferences a;
    public final e_2 b;
    public final Object c = new Object();
    /** Completes once data collection is on. */
    public j_2<Void> d = new j_2<>();
    public boolean e;
    public boolean f;
    /** Collection enabled, or null for the manifest's default. */
    public Boolean g;

    public f0_2(e_2 app) {
        this.b = app;
        this.a = app.a.getSharedPreferences("crashlytics", Context.MODE_PRIVATE);
    }

    /** The manifest's setting, or null when it has none. */
    public Boolean a(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.containsKey("firebase_crashlytics_collection_enabled")) {
                return info.metaData.getBoolean("firebase_crashlytics_collection_enabled");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no manifest setting
        }
        return null;
    }

    /** isAutomaticDataCollectionEnabled */
    public synchronized boolean b() {
        return g == null || g;
    }
}
