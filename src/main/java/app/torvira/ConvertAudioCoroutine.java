/*
 * Converts an audio file to MP3 with FFmpeg and reports the outcome through the view model's live
 * values. saveEnabled acts as a busy flag: a run is skipped while it is TRUE, it is set TRUE on
 * start, and the error, finish and cancel callbacks reset it to FALSE. On success the same Audio
 * object is repointed to the new file and posted to editStateLive.
 */
package app.torvira;

import android.content.Context;
import android.util.Log;

import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecViewModel;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import model.Audio;

@DebugMetadata(
        c = "com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecViewModel$convertAudio$1",
        f = "GarsaTecViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ConvertAudioCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Captured view model, audio and context, passed unchanged into each fresh instance made by
    // create.
    public final GarsaTecViewModel this$0;
    public final Audio $audioFile;
    public final Context $context;

    @Override
    public final Object invokeSuspend(Object $result) {
        final GarsaTecViewModel garsaTecViewModel = this.this$0;
        Object current = garsaTecViewModel.saveEnabled.getValue();
        if (Objects.equals(current, Boolean.TRUE)) {
            return Unit.INSTANCE;
        }
        garsaTecViewModel.saveEnabled.postValue(Boolean.TRUE);
        final Audio audio = this.$audioFile;
        final Context context = this.$context;
        final File origin = new File(audio.getUrl());

        // The output keeps the source's base name with an .mp3 extension in the app's files
        // directory; e.g. /x/clip.mp4 becomes clip.mp3 there.
        File newFile = new File(context.getFilesDir(), FilesKt.getNameWithoutExtension(origin) + ".mp3");

        final RxFFmpegCommandList cmdList = new RxFFmpegCommandList();
        cmdList.append("-i");
        cmdList.append(origin.getAbsolutePath());
        // Arguments are -i, the input path, then the output path; with no codec options FFmpeg
        // chooses the output format from the .mp3 extension.
        cmdList.append(newFile.getAbsolutePath());
        Log.d("jdoe", "garsaTec: " + cmdList);
        RxFFmpegInvoke.getInstance().runCommand(cmdList.build(), new RxFFmpegInvoke.IFFmpegListener() {
            @Override
            public void onError(String message) {
                garsaTecViewModel.saveEnabled.postValue(Boolean.FALSE);
                garsaTecViewModel.shareEnabled.postValue(Boolean.TRUE);
            }

            @Override
            public void onProgress(int progress, long progressTime) {
            }

            @Override
            public void onFinish() {
                garsaTecViewModel.saveEnabled.postValue(Boolean.FALSE);
                String path = newFile.getAbsolutePath();
                // The caller's Audio is mutated in place before it is posted, so any holder of
                // that object sees the new url and name.
                audio.setUrl(path);
                String name = newFile.getName();
                audio.setName(name);
                garsaTecViewModel.editStateLive.postValue(audio);
            }

            @Override
            public void onCancel() {
                garsaTecViewModel.saveEnabled.postValue(Boolean.FALSE);
            }
        });
        // The method never suspends; it returns once runCommand returns, and results arrive only
        // through the listener.
        return Unit.INSTANCE;
    }

    public ConvertAudioCoroutine(GarsaTecViewModel garsaTecViewModel, Audio audio, Context context, Continuation<? super ConvertAudioCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = garsaTecViewModel;
        this.$audioFile = audio;
        this.$context = context;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation) new ConvertAudioCoroutine(this$0, $audioFile, $context, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // invoke builds a fresh instance via create and runs its body at once, ignoring the result
        // argument.
        return ((ConvertAudioCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
