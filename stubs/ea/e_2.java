// Stand-in for FirebaseApp: the one app with its context (a); b(Class) gives its components.
package ea;

import android.app.ActivityThread;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class e_2 {
    private static e_2 instance;

    public final Context a;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private e_2(Context context) {
        this.a = context;
    }

    /** getInstance: the app of the running application. */
    public static synchronized e_2 c() {
        if (instance == null) {
            instance = new e_2(ActivityThread.currentApplication());
        }
        return instance;
    }

    /** checkNotDeleted: this app is never deleted. */
    public void a() {
    }

    /** get: each component is made once, from this app. */
    public synchronized <T> T b(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getConstructor(e_2.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No Firebase component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }

    public <T> T get(Class<T> type) {
        return b(type);
    }
}
