package listeners;

import android.view.View;

import com.torvozo.videotoaudio.audioeditor.ui.home.select.SelectAudioActivity;
import com.videotoaudio.videotomp3.R;

import databinding.ActivitySelectAudioBinding;

/**
 * Opens or closes the audio picker's folder list; while it is open the arrow points up and the back
 * icon shows close (the dismiss listener sets them back). kind is the decompiled dispatch index;
 * the picker uses 3.
 */
public final class SpinnerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SpinnerClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        SelectAudioActivity activity = (SelectAudioActivity) target;
        ActivitySelectAudioBinding binding = (ActivitySelectAudioBinding) activity.getBinding();
        binding.powerSpinner.showOrDismiss(0, 0);
        if (binding.powerSpinner.isShowing()) {
            binding.imgDrop.setImageResource(R.drawable.ic_up);
            binding.imgBack.setImageResource(R.drawable.ic_close);
        }
    }
}
