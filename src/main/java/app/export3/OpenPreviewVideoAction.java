/*
 * Zero-argument action that opens PreviewVideoToAudioActivity for a captured audio file, passing
 * it under arg_wrap_audio_file. super(0) sets the Kotlin lambda arity to match the no-argument
 * call.
 */
package app.export3;

import android.content.Context;
import android.content.Intent;

import app.media.AudioFile;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoToAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.VideoToAudioActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class OpenPreviewVideoAction extends Lambda implements ag.a_2 {

    public final VideoToAudioActivity activity;
    public final AudioFile audioFile;
    public OpenPreviewVideoAction(VideoToAudioActivity activity, AudioFile audioFile) {
        super(0);
        this.activity = activity;
        this.audioFile = audioFile;
    }

    @Override
    public final Object i() {
        // The activity itself serves as the context, so the preview is started from the current
        // screen with no extra intent flags.
        Context context = activity;
        bg.k_2.e(context, "context");
        bg.k_2.e(audioFile, "wrapAudioFile");
        Intent intent = new Intent(context, PreviewVideoToAudioActivity.class);
        intent.putExtra("arg_wrap_audio_file", audioFile);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
