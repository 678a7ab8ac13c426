/*
 * Coroutine body that loads a sound file from a path and posts the result to MainAudioViewModel's
 * events LiveData. create copies the path and view model into each new instance. invokeSuspend
 * does the work without suspending.
 */
package mainscreen;

import androidx.lifecycle.MutableLiveData;

import kotlin.ResultKt;
import com.torvozo.videotoaudio.audioeditor.ui.home.MainAudioViewModel;

import java.io.File;

import audio.SoundFile;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

@DebugMetadata(c="com.torvozo.videotoaudio.audioeditor.ui.home.MainAudioViewModel$createCheapSoundFile$1", f="MainAudioViewModel.kt", l={}, m="invokeSuspend")
public final class LoadUrlCoroutine
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final String path;
    public final MainAudioViewModel viewModel;

    public LoadUrlCoroutine(MainAudioViewModel mainAudioViewModel, String path, Continuation continuation) {
        super(2, continuation);
        this.path = path;
        this.viewModel = mainAudioViewModel;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Runs on a fresh instance bound to the caller's continuation.
        return ((LoadUrlCoroutine) (Object) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        String path = this.path;
        // A missing file posts null rather than throwing, so observers of events must handle a
        // null SoundFile.
        boolean exists = new File(path).exists();
        MainAudioViewModel viewModel = this.viewModel;
        MutableLiveData events;
        SoundFile soundFile;
        if (exists) {
            events = viewModel.events;
            // Any exception thrown by fromPath propagates out of the coroutine, and no value is
            // posted.
            soundFile = SoundFile.fromPath(path);
        } else {
            events = viewModel.events;
            soundFile = null;
        }
        // postValue can be called from a background thread; LiveData delivers the value to
        // observers later on the main thread.
        events.postValue(soundFile);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        String path = this.path;
        return (Continuation<Unit>) (Continuation) new LoadUrlCoroutine(this.viewModel, path, continuation);
    }
}
