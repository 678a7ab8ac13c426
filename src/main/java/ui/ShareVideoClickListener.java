/*
 * Passes the output file from PreviewVideoToAudioActivity's view model to n7_2.d together with the
 * activity. While getOutputFile returns null, a click does nothing.
 */
package ui;

import android.view.View;

import com.google.android.gms.internal.ads.n7_2;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoToAudioActivity;

import java.io.File;

public final class ShareVideoClickListener implements View.OnClickListener {
    public final PreviewVideoToAudioActivity activity;

    @Override
    public final void onClick(View view) {
        PreviewVideoToAudioActivity activity = this.activity;
        File file = activity.getViewModel().getOutputFile();
        if (file != null) {
            n7_2.d(activity, file);
        }
    }

    public ShareVideoClickListener(PreviewVideoToAudioActivity activity) {
        this.activity = activity;
    }
}
