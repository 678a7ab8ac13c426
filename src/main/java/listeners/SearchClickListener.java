package listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.torvozo.videotoaudio.audioeditor.ui.home.select.SelectAudioActivity;

import app.ext.ViewExKt;
import app.select.AudioLoadRunnable;
import databinding.ActivitySelectAudioBinding;

/**
 * Opens the audio picker's search bar in place of the folder header and, 300 ms later, the
 * keyboard. kind is the decompiled dispatch index; the picker uses 1.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SearchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        SelectAudioActivity activity = (SelectAudioActivity) target;
        ActivitySelectAudioBinding binding = (ActivitySelectAudioBinding) activity.getBinding();
        ViewExKt.setGone(binding.layoutFolder);
        ViewExKt.setVisible(binding.layoutSearch);
        activity.isSearching = true;
        binding.searchView.isOpen = true;
        new Handler(Looper.getMainLooper()).postDelayed(new AudioLoadRunnable(activity), 300L);
    }
}
