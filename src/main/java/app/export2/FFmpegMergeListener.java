/*
 * Receives callbacks from the FFmpeg merge run started by MergeAudioJob and turns them into posts
 * on the LiveData of ExportMergeAudioViewModel: progress values, the processing flag, and the
 * completed flag on error. On success it launches ExportAudioCoroutine on the IO dispatcher in the
 * view model's scope, passing the output file, its extension and the summed duration.
 */
package app.export2;

import android.content.Context;
import android.util.Log;

import kotlin.jvm.internal.Ref.IntRef;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.torvozo.videotoaudio.audioeditor.ui.home.mergeaudio.ExportMergeAudioViewModel;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;

import kotlinx.coroutines.Dispatchers;

import kotlin.io.FilesKt;

public final class FFmpegMergeListener implements RxFFmpegInvoke.IFFmpegListener {
    public final ExportMergeAudioViewModel model;
    public final Context context;
    public final File file;
    public final IntRef totalDuration;

    public FFmpegMergeListener(ExportMergeAudioViewModel model, Context context, File file, IntRef totalDuration) {
        this.model = model;
        this.context = context;
        this.file = file;
        this.totalDuration = totalDuration;
    }

    @Override
    public final void onCancel() {
        // Cancel only clears the processing flag; unlike onError, it does not post isCompleted.
        model.isProcessing.postValue(false);
    }

    @Override
    public final void onError(String s) {
        ExportMergeAudioViewModel model = this.model;
        model.isProcessing.postValue(false);
        model.isCompleted.postValue(true);
    }

    @Override
    public final void onFinish() {
        ExportMergeAudioViewModel model = this.model;
        model.isProcessing.postValue(false);
        Log.d("MergeAudio", "onFinish: ");
        Context context = this.context;
        // Sum of the inputs' duration fields, filled in by MergeAudioJob before the command ran.
        int duration = totalDuration.element;
        File file = this.file;
        // Continue the export of the merged file in the view model's scope.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(model),
                Dispatchers.getIO(),
                CoroutineStart.DEFAULT,
                new ExportAudioCoroutine(model, context, FilesKt.getExtension(file), file, duration, null));
    }

    @Override
    public final void onProgress(int i, long j) {
        Log.d("MergeAudio", "onProgress: " + i);
        // The second argument is not used.
        model.progress.postValue(i);

    }
}
