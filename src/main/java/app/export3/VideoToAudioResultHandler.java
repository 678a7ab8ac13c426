/*
 * One-argument callback that hands the chosen ConvertOptions to the single-video screen's
 * applyAudioSettings and returns Unit.
 */
package app.export3;

import app.media.ConvertOptions;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.VideoToAudioActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class VideoToAudioResultHandler extends Lambda implements ag.l_2 {

    public final VideoToAudioActivity activity;

    public VideoToAudioResultHandler(VideoToAudioActivity activity) {
        // Arity 1 matches the single options argument.
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object a(Object object) {
        ConvertOptions opt = (ConvertOptions) object;
        bg.k_2.e(opt, "it");

        activity.applyAudioSettings(opt);

        return Unit.INSTANCE;
    }
}
