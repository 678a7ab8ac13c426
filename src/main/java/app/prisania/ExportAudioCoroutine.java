/*
 * Coroutine body that exports the view model's selected Audio through FFmpeg. q claims
 * isProcessing, creates the output file from filePath, records its path in outputPath and starts
 * an FFmpeg command with a listener. Results arrive only through that listener: cancel, error and
 * finish each clear isProcessing, progress goes to selectedPosition, an error raises isVisible,
 * and finish launches ExportFinishCoroutine on the IO dispatcher. m and h give each run a fresh
 * instance.
 */
package app.prisania;

import app.util.BusyFlag;
import ag.p;

import android.content.Context;
import android.util.Log;

import app.audio.AudioFileHelper;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;
import com.torvozo.videotoaudio.audioeditor.ui.home.formataudio.ExportFormatAudioViewModel;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;

import jg.a0_2;
import kotlinx.coroutines.Dispatchers;

import model.Audio;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import tf.i_2;
import kotlin.io.FilesKt;

@DebugMetadata(
        c = "com.torvozo.videotoaudio.audioeditor.ui.home.formataudio.ExportFormatAudioViewModel$formatAudio$1",
        f = "ExportFormatAudioViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class ExportAudioCoroutine extends i_2 implements p<Object, Object, Object> {
  public final ExportFormatAudioViewModel model;
  public final Context context;
  public final String filePath;

  public ExportAudioCoroutine(
          ExportFormatAudioViewModel model, Context context, String str, rf.d_2<? super ExportAudioCoroutine> continuation) {
    super(2, (rf.d_2) continuation);
    this.model = model;
    this.context = context;
    this.filePath = str;
  }

  // Returns a new instance carrying the same model, context and filePath, bound to the given
  // continuation; obj is ignored.
  @Override
  public final rf.d_2<Unit> m(Object obj, rf.d_2<?> continuation) {
    ExportAudioCoroutine formatAudioCoroutine = new ExportAudioCoroutine(model, context, filePath, (rf.d_2) continuation);
    return (rf.d_2<Unit>) (rf.d_2) formatAudioCoroutine;
  }

  // Builds a fresh instance through m and runs its body directly with Unit, so state from an
  // earlier call is never reused.
  @Override
  public final Object h(Object p1, Object p2) {
    return ((ExportAudioCoroutine) (Object) m((a0_2) p1, (rf.d_2) p2)).q(Unit.INSTANCE);
  }

  @Override
  public final Object q(Object result) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows any failure the coroutine was resumed with, before export work begins.
    ResultKt.throwOnFailure(result);
    final ExportFormatAudioViewModel exportFormatAudioViewModel = this.model;
    // A second request while an export is running is dropped, so only one FFmpeg command runs at a
    // time; BusyFlag keeps the flag claimed until its posted value reaches the main thread.
    if (!BusyFlag.claim(exportFormatAudioViewModel.isProcessing)) {
      return Unit.INSTANCE;
    }
    final Audio audio = exportFormatAudioViewModel.selectedFormat;
    // No format is selected, so the flag just claimed is released; otherwise every later request
    // would be dropped.
    if (audio == null) {
      exportFormatAudioViewModel.isProcessing.postValue(Boolean.FALSE);
      return Unit.INSTANCE;
    }
    String helperTag = AudioFileHelper.TAG;
    final Context ctx = context;
    final File outputFile = AudioFileHelper.createOutputFile(ctx, filePath);
    File inputFile = new File(audio.url);
    String absolutePath = outputFile.getAbsolutePath();
    Intrinsics.checkNotNullExpressionValue(absolutePath, "outputFile.absolutePath");
    // Set before FFmpeg runs, so outputPath names the target even when the export later fails or
    // is cancelled.
    exportFormatAudioViewModel.outputPath = absolutePath;
    // Arguments follow -i <input> -c:v copy <output>; for input /m/clip.mp4 and output /o/clip.mp3
    // the list is -i /m/clip.mp4 -c:v copy /o/clip.mp3. -c:v copy passes any video stream through
    // without re-encoding, and FFmpeg picks the output format from the output file name.
    RxFFmpegCommandList rxFFmpegCommandList = new RxFFmpegCommandList();
    rxFFmpegCommandList.append("-i");
    rxFFmpegCommandList.append(inputFile.getAbsolutePath());
    rxFFmpegCommandList.append("-c:v");
    rxFFmpegCommandList.append("copy");
    rxFFmpegCommandList.append(outputFile.getAbsolutePath());
    Log.d("naoh", "garsaTec: " + rxFFmpegCommandList);
    RxFFmpegInvoke.getInstance()
            .runCommand(
                    rxFFmpegCommandList.build(),
                    new RxFFmpegInvoke.IFFmpegListener() {
                      @Override // io.microshow.rxffmpeg.RxFFmpegInvoke.IFFmpegListener
                      public final void onCancel() {
                        // Cancel frees the flag only; unlike onError it leaves isVisible
                        // untouched.
                        exportFormatAudioViewModel.isProcessing.postValue(Boolean.FALSE);
                      }

                      @Override // io.microshow.rxffmpeg.RxFFmpegInvoke.IFFmpegListener
                      public final void onError(String str) {
                        final ExportFormatAudioViewModel exportFormatAudioViewModel2 = exportFormatAudioViewModel;
                        exportFormatAudioViewModel2.isProcessing.postValue(Boolean.FALSE);
                        // The error text str is not used; isVisible alone signals the failure.
                        exportFormatAudioViewModel2.isVisible.postValue(Boolean.TRUE);
                      }

                      @Override // io.microshow.rxffmpeg.RxFFmpegInvoke.IFFmpegListener
                      public final void onFinish() {
                        final ExportFormatAudioViewModel exportFormatAudioViewModel2 = exportFormatAudioViewModel;
                        // Cleared before the follow-up launch, so a new export can start while
                        // ExportFinishCoroutine is still running.
                        exportFormatAudioViewModel2.isProcessing.postValue(Boolean.FALSE);
                        final Context context = ctx;
                        final Audio audio2 = audio;
                        final File file = outputFile;
                        // Taken from the output file's name, for example "mp3" for clip.mp3, and
                        // empty when the name has no dot.
                        final String extension = FilesKt.getExtension(file);
                        // Runs in viewModelScope on the IO dispatcher, so this follow-up work is
                        // cancelled when the view model is cleared.
                        BuildersKt.launch(
                                ViewModelKt.getViewModelScope(exportFormatAudioViewModel2),
                                Dispatchers.getIO(),
                                CoroutineStart.DEFAULT,
                                new ExportFinishCoroutine(exportFormatAudioViewModel2, context, extension, file, audio2, null));
                      }

                      @Override // io.microshow.rxffmpeg.RxFFmpegInvoke.IFFmpegListener
                      public final void onProgress(int i, long j) {
                        // Posts the first progress value to selectedPosition; the long second
                        // argument is ignored.
                        exportFormatAudioViewModel.selectedPosition.postValue(i);
                      }
                    });
    // Returns without suspending; completion is reported only through the listener.
    return Unit.INSTANCE;
  }
}
