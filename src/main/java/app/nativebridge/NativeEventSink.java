/*
 * Two-call contract: dispatch hands over one native ad, and release takes no arguments.
 */
package app.nativebridge;

import j7.b_2;

public interface NativeEventSink {
    void dispatch(b_2 nativeAd);
    void release();
}
