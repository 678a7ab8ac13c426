/*
 * Registers a measurement event listener with the wrapped manager. Under a lock on manager.e it
 * rejects a listener that is already present, and otherwise stores it paired with a new wrapper.
 * Outside the lock it tries to register the wrapper directly. If that is not possible, or throws
 * one of the listed exceptions, the work goes to manager.f.
 */
package app.analytics.events;

import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.internal.measurement.o2_2;
import com.google.android.gms.internal.measurement.u1_2;

import measurement.EventListenerBase;

public final class EventListenerRegistrar {
    public final u1_2 measurementManager;

    public EventListenerRegistrar(u1_2 measurementManager) {
        this.measurementManager = measurementManager;
    }

    /**
     * Duplicates are found with equals on each stored pair's first element, so a listener equal to
     * one already registered is logged and ignored.
     */
    public final void addEventListener(MeasurementEventListener onEventListener) {
        u1_2 manager = this.measurementManager;
        u1_2.b_2 listenerWrapper;
        synchronized (manager.e) {
            for (int i = 0; i < manager.e.size(); i++) {
                if (onEventListener.equals(((Pair) manager.e.get(i)).first)) {
                    Log.w(manager.a, "OnEventListener already registered.");
                    return;
                }
            }

            listenerWrapper = new u1_2.b_2(onEventListener);
            // The pair is stored before any registration attempt, so a repeat call returns early
            // even if the registration below fails.
            manager.e.add(new Pair(onEventListener, listenerWrapper));
        }

        // When manager.i is null, the direct attempt is skipped and registration goes straight to
        // manager.f.
        if (manager.i != null) {
            try {
                manager.i.registerOnMeasurementEventListener(listenerWrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(manager.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        // Retry the registration on the dynamite thread.
        manager.f(new o2_2(manager, listenerWrapper));
    }

    /**
     * Marker type for listeners passed to addEventListener; it adds no members to
     * EventListenerBase.
     */
    public interface MeasurementEventListener extends EventListenerBase {
    }

}
