/*
 * Coroutine body run after an audio removal: it shows the delete-success toast, reloads the audio
 * list under the all-audio label and resets the activity's media type to 1.
 * RemoveAudioUnderRCoroutine launches it on the activity's lifecycle scope with launchWhenStarted,
 * so it runs only while the activity is at least started.
 */
package app.alrolio.support;

import app.ext.ContextExKt;

import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.AlroLioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.viewmodel.MyAudioViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.AlroLioActivity$removeAudioApiUnderR$1$1", f = "AlroLioActivity.kt", l = {}, m = "invokeSuspend")
public final class RemoveAudioCompletion extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlroLioActivity activity;

    public RemoveAudioCompletion(AlroLioActivity alroLioActivity, Continuation<? super RemoveAudioCompletion> continuation) {
        super(2, (Continuation) continuation);
        this.activity = alroLioActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Returns a fresh instance carrying the same activity, which invoke then runs directly.
        return (Continuation<Unit>) (Continuation) new RemoveAudioCompletion(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RemoveAudioCompletion) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure result; the body has no suspension points, so it
        // finishes within this one call.
        ResultKt.throwOnFailure(obj);
        ContextExKt.showContextToast(this.activity, R.string.delete_file_success);
        MyAudioViewModel audioViewModel = this.activity.getAudioViewModel();
        String string = this.activity.getString(R.string.all_audio);
        audioViewModel.loadAudios(string);
        this.activity.setMediaType(1);
        return Unit.INSTANCE;
    }
}
