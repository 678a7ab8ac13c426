/*
 * Runs a stored action as the body of a coroutine step; BaseActivity creates one when an
 * interstitial is dismissed or skipped and launches it on its lifecycle scope. m builds a fresh
 * copy that carries the same action and the supplied continuation, and h chains m and q so a
 * single call both creates the step and runs it.
 */
package app.base;

import kotlin.ResultKt;
import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.torvozo.videotoaudio.audioeditor.base.base.BaseActivity$executeWithAd$1$onWork$1", f = "BaseActivity.kt", l = {}, m = "invokeSuspend")
public final class AdContinuation extends tf.i_2 implements ag.p<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> action;

    @Override
    public final Object h(Object obj, Object obj2) {
        // The second argument becomes the new copy's continuation, and q then runs at once with
        // Unit as the resumed value.
        return ((AdContinuation) (Object) m((jg.a0_2) obj, (rf.d_2) obj2)).q(Unit.INSTANCE);
    }

    @Override
    public final Object q(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, so the action does not run.
        ResultKt.throwOnFailure(obj);
        this.action.invoke();
        return Unit.INSTANCE;
    }

    public AdContinuation(kotlin.jvm.functions.Function0<kotlin.Unit> action, rf.d_2<? super AdContinuation> continuation) {
        super(2, (rf.d_2) continuation);
        this.action = action;
    }

    @Override
    public final rf.d_2<Unit> m(Object obj, rf.d_2<?> continuation) {
        // The same action is reused, so every copy created from this one runs the identical
        // action.
        return (rf.d_2<Unit>) (rf.d_2) new AdContinuation(action, (rf.d_2) continuation);
    }
}
