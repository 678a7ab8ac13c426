/*
 * Coroutine body run after a video removal: it shows the delete-success toast, reloads the video
 * list and resets the activity's media type to 1. RemoveVideoUnderRCoroutine launches it with
 * launchWhenStarted on the activity's lifecycle scope.
 */
package app.alrolio.support;

import app.ext.ContextExKt;

import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.AlroLioActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.AlroLioActivity$removeVideoApiUnderR$1$1", f = "AlroLioActivity.kt", l = {}, m = "invokeSuspend")
public final class RemoveVideoCompletion extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlroLioActivity activity;

    public RemoveVideoCompletion(AlroLioActivity alroLioActivity, Continuation<? super RemoveVideoCompletion> continuation) {
        super(2, (Continuation) continuation);
        this.activity = alroLioActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance holding the same activity; invoke runs it at once.
        return (Continuation<Unit>) (Continuation) new RemoveVideoCompletion(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RemoveVideoCompletion) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result; with no suspension points the body completes in this single
        // call, on the main-thread dispatcher that lifecycleScope uses.
        ResultKt.throwOnFailure(obj);
        ContextExKt.showContextToast(this.activity, R.string.delete_file_success);
        this.activity.getVideoViewModel().loadVideos();
        this.activity.setMediaType(1);
        return Unit.INSTANCE;
    }
}
