/*
 * Minimal queue contract: offer adds, poll removes, plus emptiness checks and clearing.
 */
package queue;

public interface Queue<T> {

    void clear();

    boolean isEmpty();

    boolean offer(T t);

    T poll();

}
