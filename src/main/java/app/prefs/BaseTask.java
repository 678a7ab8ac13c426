/*
 * Base for tasks that implement run and expose their state holder as a Task.
 */
package app.prefs;

import com.google.android.gms.internal.ads.xa0;

import tasks.Task;

public abstract class BaseTask {
    public final StateHolder handler = new StateHolder(0, this);

    public Task asFuture() {
        return xa0.a.H(this.handler);
    }

    public abstract void run();
}
