/*
 * Handles a tap on an exported audio item. While the converting or success value is TRUE, it only
 * shows an exporting toast; otherwise it opens a preview if the file is on disk.
 */
package app.export3;

import android.content.Intent;
import android.util.Log;

import app.audio.AudioFileHelper;
import app.ext.ContextExKt;
import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.ExportMultiVideoToAudioActivity;
import model.Audio;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ExportAudioClickHandler extends Lambda implements ag.l_2 {

    public final ExportMultiVideoToAudioActivity activity;

    public ExportAudioClickHandler(ExportMultiVideoToAudioActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object a(Object o) {
        Audio audio = (Audio) o;
        bg.k_2.e(audio, "audio");
        Log.d("naoh", "initAdapter: " + audio);
        boolean converting = bg.k_2.a(activity.getViewModel().convertingLive.getValue(), Boolean.TRUE);
        boolean success = bg.k_2.a(activity.getViewModel().successLive.getValue(), Boolean.TRUE);
        // Either flag blocks the preview, so a tap during or right after conversion never starts
        // PreviewAudioActivity.
        if (converting || success) {
            ContextExKt.showContextToast(activity, R.string.exporting);
        } else if (AudioFileHelper.isFileExists(audio.url)) {
            Intent intent = new Intent(activity, PreviewAudioActivity.class);
            intent.putExtra("extra_audio", audio);
            activity.startActivity(intent);
        } else {
            ContextExKt.showContextToast(activity, R.string.file_not_exists);
        }

        return Unit.INSTANCE;
    }
}
