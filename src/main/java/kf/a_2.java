package kf;

import queue.c_2;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A queue that cannot be offered values.
 *
 * @param <T> the value type
 */
public abstract class a_2<T> extends AtomicInteger implements c_2<T> {
  /**
   * Always throws; offer must never be called on any subclass.
   */
  @Override
  public final boolean offer(T t) {
    throw new UnsupportedOperationException("Should not be called!");
  }
}
