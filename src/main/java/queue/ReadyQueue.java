/*
 * A Sink of T that adds a single readiness query, isReady().
 */
package queue;

import flow.Sink;

public interface ReadyQueue<T> extends Sink<T> {

    boolean isReady();

}
