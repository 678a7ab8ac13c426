// Stand-in for gms Tasks' Tasks: forResult (a done task) and callAsync (Tasks.call on an executor).
package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import o8.j_2;

public final class TaskUtils {
    private TaskUtils() {
    }

    public static <T> TaskResult<T> forResult(T result) {
        TaskResult<T> task = new TaskResult<>();
        new j_2<>(task).c(result);
        return task;
    }

    public static <T> TaskResult<T> callAsync(Callable<T> callable, Executor executor) {
        TaskResult<T> task = new TaskResult<>();
        j_2<T> source = new j_2<>(task);
        executor.execute(() -> {
            try {
                // A null callable isn't checked first: the task fails with a NullPointerException,
                // whereas Tasks.call throws at once.
                source.c(callable.call());
            } catch (Exception e) {
                source.b(e);
            }
        });
        return task;
    }
}
