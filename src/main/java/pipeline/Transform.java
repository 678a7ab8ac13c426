/*
 * Combines Emitter of V with p over D, E, V, adding flush().
 */
package pipeline;

import ag.p;

public interface Transform<D, E, V> extends Emitter<V>, p<D, E, V> {

    void flush();
}
