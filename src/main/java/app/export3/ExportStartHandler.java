/*
 * Called with the next item to export. It switches the status label to exporting and the action
 * icon to a close icon, then starts converting that item's audio file through the view model.
 */
package app.export3;

import com.videotoaudio.videotomp3.databinding.ActivityExportMultiVideoToAudioBinding;
import app.media.MediaItem;
import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.ExportMultiVideoToAudioActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ExportStartHandler extends Lambda implements ag.l_2 {

    public final ExportMultiVideoToAudioActivity activity;

    public ExportStartHandler(ExportMultiVideoToAudioActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object a(Object o) {
        MediaItem it = (MediaItem) o;
        bg.k_2.e(it, "it");
        ((ActivityExportMultiVideoToAudioBinding) activity.getBinding()).tvStatus.setText(activity.getString(R.string.exporting));
        ((ActivityExportMultiVideoToAudioBinding) activity.getBinding()).ivAction.setImageResource(R.drawable.ic_close);
        // currentItem must be set first, because the conversion call reads its audioFile back from
        // this activity field.
        activity.currentItem = it;
        activity.getViewModel().convertAudio(activity, activity.currentItem.audioFile);
        return Unit.INSTANCE;
    }
}
