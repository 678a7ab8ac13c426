/*
 * Keeps the AppPrefs instance given at construction in a public final field; the activity argument
 * is not stored.
 */
package app.nativebridge;

import settings.AppPrefs;

public final class NativeCacheHolder {
    public final AppPrefs cache;

    public NativeCacheHolder(androidx.appcompat.app.AppCompatActivity activity, AppPrefs cache) {
        this.cache = cache;
    }
}
