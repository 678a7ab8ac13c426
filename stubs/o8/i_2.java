// Stand-in for gms Tasks' Task: a small real task that completes once and then runs what waits on it.
package o8;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class i_2<T> {
    private final Object lock = new Object();
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    /** isSuccessful */
    public boolean m() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    boolean complete(T result, Exception exception) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
        return true;
    }

    private void whenComplete(Executor executor, Runnable action) {
        Runnable run = () -> executor.execute(action);
        synchronized (lock) {
            if (!complete) {
                waiting.add(run);
                return;
            }
        }
        run.run();
    }

    /** Runs continuation (which returns a task) after this task, whatever its outcome. */
    public i_2<Object> continueWithTask(Executor executor, a_2 continuation) {
        return then(executor, continuation, false);
    }

    /** Runs continuation (which returns a task) after this task succeeds; a failure passes on. */
    public i_2<Object> onSuccessTask(Executor executor, a_2 continuation) {
        return then(executor, continuation, true);
    }

    private i_2<Object> then(Executor executor, a_2 continuation, boolean onSuccessOnly) {
        i_2<Object> next = new i_2<>();
        whenComplete(executor, () -> {
            if (onSuccessOnly && !m()) {
                next.complete(null, exception);
                return;
            }
            try {
                @SuppressWarnings("unchecked")
                i_2<Object> task = (i_2<Object>) continuation.b(this);
                task.whenComplete(Runnable::run, () -> next.complete(task.result, task.exception));
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        return next;
    }

    /** The listener hears on the main thread once this task is complete. */
    public i_2<T> addOnCompleteListener(d_2 listener) {
        Handler main = new Handler(Looper.getMainLooper());
        whenComplete(main::post, () -> listener.a(this));
        return this;
    }
}
