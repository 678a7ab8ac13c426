package app.util;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A busy flag that background jobs raise with postValue. A second job started before the posted
 * value reaches the main thread would still read false, so a raised flag stays claimed here until
 * its posted value has landed.
 */
public final class BusyFlag {
    private static final Set<MutableLiveData<Boolean>> PENDING = Collections.newSetFromMap(new WeakHashMap<>());

    private BusyFlag() {
    }

    /** Posts true and returns true, unless the flag is already up or on its way up (then false). */
    public static boolean claim(MutableLiveData<Boolean> flag) {
        synchronized (PENDING) {
            if (Boolean.TRUE.equals(flag.getValue()) || !PENDING.add(flag)) {
                return false;
            }
            flag.postValue(true);
        }
        // Posted after the value, so it runs once the value is set on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (PENDING) {
                PENDING.remove(flag);
            }
        });
        return true;
    }
}
