/*
 * Wraps a single suspending export call as a Kotlin coroutine block: the constructor stores the
 * view model, context, extension, file and duration, and each invoke passes them to
 * exportToExternal.
 */
package app.export2;

import android.content.Context;

import com.torvozo.videotoaudio.audioeditor.ui.home.mergeaudio.ExportMergeAudioViewModel;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine block that saves a merged file into the media library: it runs
 * ExportMergeAudioViewModel.exportToExternal (ExportAudioCoroutine.kt).
 */
public final class ExportAudioCoroutine implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ExportMergeAudioViewModel model;
    public final Context context;
    public final String extension;
    public final File file;
    public final int duration;

    /**
     * The continuation parameter is not kept; invoke uses the continuation it is given.
     */
    public ExportAudioCoroutine(ExportMergeAudioViewModel model, Context context, String extension, File file,
                                int duration, Continuation<?> continuation) {
        this.model = model;
        this.context = context;
        this.extension = extension;
        this.file = file;
        this.duration = duration;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // Ignores the scope argument and returns what exportToExternal returns, which for a
        // suspending call can be the coroutine suspension marker rather than a result.
        return ExportAudioCoroutineKt.exportToExternal(model, context, extension, file, duration, continuation);
    }
}
