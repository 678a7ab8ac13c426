/*
 * Click listener that passes the view model's output file, with the activity, to n7_2.d. It does
 * nothing when the view model has no output file.
 */
package audioplayer;

import android.view.View;

import com.google.android.gms.internal.ads.n7_2;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewGarsaTecActivity;

import java.io.File;

public final class MoreClickListener implements View.OnClickListener {
    public final PreviewGarsaTecActivity activity;

    public MoreClickListener(PreviewGarsaTecActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = PreviewGarsaTecActivity.INDEX_DEFAULT;
        PreviewGarsaTecActivity activity = this.activity;
        File outputFile = activity.getViewModel().getOutputFile();
        if (outputFile != null) {
            n7_2.d(activity, outputFile);
        }
    }
}
