/*
 * Chooses a shared EventBusComponents instance once, at class load. It is the Android
 * implementation only when android.os.Looper can be found reflectively and its getMainLooper
 * returns non-null; otherwise it is null.
 */
package app.events;

import androidx.lifecycle.b0;

import com.google.android.gms.internal.ads.ve_2;

import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

import ug.f;

public abstract class EventBusComponents {
    public static final EventBusComponents components;
    public final f eventBus;
    public final ve_2 mainThreadPoster;

    public EventBusComponents(b0 eventBus, ve_2 mainThreadPoster) {
        this.eventBus = eventBus;
        this.mainThreadPoster = mainThreadPoster;
    }

    static {
        boolean hasMainLooper;
        Object obj = null;
        try {
            // Reflection lets this check run where android.os.Looper is absent; that case lands in
            // the catch.
            if (Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper", new Class[0]).invoke(null, new Object[0]) != null) {
                hasMainLooper = true;
            } else {
                hasMainLooper = false;
            }
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            hasMainLooper = false;
        }
        // The Android implementation is only created when a main looper exists
        if (hasMainLooper) {
            try {
                // Any failure while constructing the implementation is swallowed, leaving
                // components null.
                obj = AndroidComponentsImpl.class.getConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (Throwable e) {
            }
        }
        components = (EventBusComponents) obj;
    }
}
