/*
 * A flow that is also a collector, and whose current value can be set directly.
 */
package app.flow;

public interface MutableFlow<T> extends Flow, FlowCollector {
    void setValue(T value);
}
