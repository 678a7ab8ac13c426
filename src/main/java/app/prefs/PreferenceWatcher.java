/*
 * Listens for changes to one named preferences file and, when any subscription in the shared
 * registry watches the changed key of that file, flags the app's settings as not synced.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import core.MainApp;

public final class PreferenceWatcher implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final String prefsName;
    public final ListenerRegistry registry;

    public PreferenceWatcher(ListenerRegistry listenerRegistry, String str) {
        this.registry = listenerRegistry;
        this.prefsName = str;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // Holding the registry's lock while iterating keeps the subscription list from being
        // changed meanwhile by code that synchronizes on the same registry.
        synchronized (this.registry) {
            Iterator<KeySubscriptions> it = ((ArrayList<KeySubscriptions>) this.registry.subscriptions).iterator();
            while (it.hasNext()) {
                Map<String, Set<String>> subscriptions = it.next().keysByFile;
                // A watched key of this preferences file changed: mark the settings as out of sync.
                if (subscriptions.containsKey(this.prefsName) && subscriptions.get(this.prefsName).contains(str)) {
                    // Several matching subscriptions each repeat this call, with the same result.
                    MainApp.instance.settingsProvider.getSettings().setSynced(false);
                }
            }
        }
    }
}
