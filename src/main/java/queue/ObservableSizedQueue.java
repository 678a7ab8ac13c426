/*
 * A SizedQueue that is also Observable; it declares no methods of its own.
 */
package queue;

import stream.Observable;

public interface ObservableSizedQueue<T> extends SizedQueue<T>, Observable {

}
