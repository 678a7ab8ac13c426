/*
 * One-argument callback from the multi-video list that opens VideoToAudioActivity for the tapped
 * item.
 */
package app.export3;

import android.content.Context;
import android.content.Intent;

import app.media.MediaItem;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.MultiVideoToAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.VideoToAudioActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class OpenVideoToAudioAction extends Lambda implements ag.l_2 {
    public final MultiVideoToAudioActivity activity;
    public OpenVideoToAudioAction(MultiVideoToAudioActivity activity) {
        // Arity 1 matches the single item argument.
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object a(Object o) {
        MediaItem it = (MediaItem) o;
        bg.k_2.e(it, "it");
        Context context = activity;
        bg.k_2.e(context, "context");
        Intent intent = new Intent(context, VideoToAudioActivity.class);
        // The whole MediaItem travels under arg_wrap_video, and arg_mode is fixed at 2 for every
        // launch made by this callback.
        intent.putExtra("arg_wrap_video", it);
        intent.putExtra("arg_mode", 2);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
