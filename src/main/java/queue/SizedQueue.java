/*
 * A Queue that also reports its element count through size().
 */
package queue;

public interface SizedQueue<T> extends Queue<T> {

    int size();
}
