/*
 * Coroutine body that writes a boolean into MainAudioViewModel's isEmpty state. invoke builds a
 * fresh copy through create and runs invokeSuspend immediately. invokeSuspend sets the value and
 * returns Unit without ever suspending.
 */
package activity.base;

import kotlin.ResultKt;
import com.torvozo.videotoaudio.audioeditor.ui.home.MainAudioViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

@DebugMetadata(c="com.torvozo.videotoaudio.audioeditor.ui.home.MainAudioViewModel$setShowingPreview$1", f="MainAudioViewModel.kt", l={}, m="invokeSuspend")
public final class SetShowingPreviewCoroutine
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final MainAudioViewModel viewModel;
    // Copied into each new instance by create, so every run writes the same flag.
    public final boolean showing;

    public SetShowingPreviewCoroutine(MainAudioViewModel mainAudioViewModel, boolean showing, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainAudioViewModel;
        this.showing = showing;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each invocation runs on a new instance tied to the supplied continuation, so instance
        // state is not shared between runs.
        return ((SetShowingPreviewCoroutine) (Object) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any state is changed.
        ResultKt.throwOnFailure(object);
        // isEmpty receives the flag unchanged; for example, passing true sets isEmpty to true.
        this.viewModel.isEmpty.setValue(this.showing);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetShowingPreviewCoroutine(this.viewModel, this.showing, (Continuation) continuation);
    }
}
