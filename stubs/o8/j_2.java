// Stand-in for gms Tasks' TaskCompletionSource: completes its task once (c result, b exception).
package o8;

public class j_2<T> {
    public final i_2<T> task;

    public j_2() {
        this(new i_2<>());
    }

    public j_2(i_2<T> task) {
        this.task = task;
    }

    /** trySetResult */
    public boolean c(T result) {
        return task.complete(result, null);
    }

    /** setException */
    public void b(Exception exception) {
        task.complete(null, exception);
    }
}
