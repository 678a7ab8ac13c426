/*
 * Rebuilds each component from a registrar so that any with a non-null field a gets a
 * TracedInterceptor, named by that a value, in the sixth constructor slot. The interceptor still
 * calls the original component's f. Components whose a is null are kept unchanged, and the order
 * is preserved.
 */
package tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import la.b_2;
import la.f;

public final class TracingComponentRegistrar implements f {
    @Override // la.f
    public final List<b_2<?>> a(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (b_2<?> component : componentRegistrar.getComponents()) {
            String str = component.a;
            if (str != null) {
                TracedInterceptor tracedInterceptor = new TracedInterceptor(str, component);
                component = new b_2<>(str, component.b, component.c, component.d, component.e, tracedInterceptor, component.g);
            }
            arrayList.add(component);
        }
        return arrayList;
    }
}
