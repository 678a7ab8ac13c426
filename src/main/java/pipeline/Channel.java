/*
 * Joins Producer and Receiver for one element type R, adding no methods.
 */
package pipeline;

import util.Receiver;

public interface Channel<R> extends Producer<R>, Receiver<R> {

}
