/*
 * Builds an ExportToExternal from the export inputs in its constructor; invoke then runs that
 * exporter's export with the coroutine's continuation.
 */
package app.prisania;

import android.content.Context;

import com.torvozo.videotoaudio.audioeditor.ui.home.formataudio.ExportFormatAudioViewModel;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import model.Audio;

/**
 * The coroutine block that saves a converted file into the media library: it runs
 * ExportToExternal.export.
 */
public final class ExportFinishCoroutine implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ExportToExternal exporter;

    /**
     * The continuation argument is not kept. Only the continuation passed to invoke reaches
     * export.
     */
    public ExportFinishCoroutine(ExportFormatAudioViewModel viewModel, Context context, String extension, File tempFile,
                                 Audio audioInfo, Continuation<?> continuation) {
        this.exporter = new ExportToExternal(viewModel, context, extension, tempFile, audioInfo);
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // The scope argument is not used, and export's return value is passed back unchanged.
        return exporter.export(continuation);
    }
}
