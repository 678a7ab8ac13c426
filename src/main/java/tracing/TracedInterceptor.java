/*
 * Wraps another component's g call in an Android Trace section named traceName. The finally block
 * ends the section even when the wrapped call throws, so begin and end stay paired on the same
 * thread.
 */
package tracing;

import android.os.Trace;

import la.a0_2;
import la.b_2;
import la.e_2;

public final class TracedInterceptor implements e_2 {

    public final String traceName;
    public final b_2 component;


    public TracedInterceptor(String str, b_2 component) {
        this.traceName = str;
        this.component = component;
    }

    @Override // la.e_2
    public final Object g(a0_2 container) {
        String str= this.traceName;
        b_2 component= this.component;
        try {
            Trace.beginSection(str);
            return component.f.g(container);
        } finally {
            Trace.endSection();
        }
    }
}
