package app.audioplayer;

import android.content.Context;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewAudioActivity;

public final class AudioActivityInjector implements d.b_2 {
    public final HiltPreviewAudioActivity activity;

    public AudioActivityInjector(HiltPreviewAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Context context) {
        HiltPreviewAudioActivity activity = this.activity;
        // The injected flag makes injection run only once, even if the context-available callback
        // fires again.
        if (!activity.injected) {
            activity.injected = true;
            ((PreviewAudioCallback) activity.generatedComponent()).onPreviewAvailable((PreviewAudioActivity) activity);
        }
    }
}
