package tf;

import jg.a0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import rf.d_2;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda under its renamed name, with create, invoke and
 * invokeSuspend renamed m, h and q. The real ones hand on to the renamed ones; a scope or a
 * completion that comes from kotlinx.coroutines is given the renamed type first.
 */
public abstract class i_2 extends SuspendLambda implements d_2<Object>, Function2<Object, Object, Object> {
    public i_2(int arity, d_2 completion) {
        super(arity, completion);
    }

    public abstract d_2<?> m(Object value, d_2<?> completion);

    public abstract Object h(Object scope, Object completion);

    public abstract Object q(Object result);

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) m(value, completion(completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        a0_2 renamed = scope instanceof a0_2 ? (a0_2) scope : ((CoroutineScope) scope)::getCoroutineContext;
        return h(renamed, completion((Continuation<?>) completion));
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return q(result);
    }

    private static d_2<Object> completion(Continuation<?> completion) {
        if (completion == null || completion instanceof d_2) {
            return (d_2<Object>) completion;
        }
        Continuation<Object> real = (Continuation<Object>) completion;
        return new d_2<Object>() {
            @Override
            public CoroutineContext getContext() {
                return real.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                real.resumeWith(result);
            }
        };
    }
}
