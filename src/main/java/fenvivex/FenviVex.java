/*
 * Self-bounded interface whose with method returns the implementing type, so calls can be chained.
 */
package fenvivex;

import cb.d_2;

public interface FenviVex<T extends FenviVex<T>> {
    <U> T with(Class<U> type, d_2<? super U> mapper);
}
