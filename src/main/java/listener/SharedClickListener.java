package listener;

import android.view.View;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.videotoaudio.videotomp3.R;

import databinding.FragmentMyAudioBinding;
import myaudio.MyAudioFragment;

/**
 * The folder spinner of MyAudioFragment (kind 1): opens or closes its list; the arrow points up
 * while it is open (the dismiss listener puts it back).
 */
public final class SharedClickListener implements View.OnClickListener {
    public final int kind;
    public final MyAudioFragment fragment;

    public SharedClickListener(int kind, MyAudioFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentMyAudioBinding binding = (FragmentMyAudioBinding) fragment.getBinding();
        PowerSpinnerView spinner = binding.powerSpinner;
        if (!spinner.isShowing()) {
            binding.imgIcon.setImageResource(R.drawable.ic_up);
        }
        spinner.showOrDismiss(0, 0);
    }
}
