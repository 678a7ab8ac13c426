/*
 * Shows a success toast after a preview video's removal has been launched, opens the home screen
 * through MainActivity's intent factory and then finishes the preview activity. The class has the
 * usual suspend-lambda shape: invoke builds a fresh copy through create and runs invokeSuspend
 * with Unit. The body has no suspension points, so it completes in a single pass.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.preview;

import kotlin.ResultKt;
import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.ui.home.MainActivity;

import app.ext.ContextExKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoActivity$onButtonRightClick$1$1$1", f = "PreviewVideoActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteFileAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // The activity that the toast, the navigation and the finish act on. Every copy made by create
    // carries it over.
    public final PreviewVideoActivity activity;

    public DeleteFileAction(PreviewVideoActivity previewVideoActivity, Continuation<? super DeleteFileAction> continuation) {
        super(2, (Continuation) continuation);
        this.activity = previewVideoActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteFileAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteFileAction(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the toast and the navigation
        // run only after a normal start.
        ResultKt.throwOnFailure(obj);
        PreviewVideoActivity previewVideoActivity = this.activity;
        ContextExKt.showContextToast(previewVideoActivity, R.string.delete_file_success);
        int i = MainActivity.DEFAULT_MODE;
        previewVideoActivity.startActivity(MainActivity.Companion.createIntent(previewVideoActivity));
        // The preview is finished only after the home intent is started, so the preview does not
        // stay on the back stack below the home screen.
        previewVideoActivity.finish();
        return Unit.INSTANCE;
    }
}
