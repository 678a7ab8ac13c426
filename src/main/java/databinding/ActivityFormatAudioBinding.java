/*
 * Holds the views of an audio format screen and looks them up itself: inflate creates
 * activity_format_audio, and the private constructor takes each view from that tree by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.videotoaudio.videotomp3.R;

/**
 * Binding of activity_format_audio: the audio to convert, its play button and the format choice.
 */
public final class ActivityFormatAudioBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout btnBack;
    public final TextView tvName;
    public final TextView tvDuration;
    public final FrameLayout btnPlay;
    public final AppCompatImageView imgPlay;
    public final RadioGroup rgFormat;
    public final TextView btnNext;

    /**
     * Private, so inflate is the only way to build one; a missing id leaves its field null instead
     * of failing here, while a root that is not a ConstraintLayout throws ClassCastException on
     * the first line.
     */
    private ActivityFormatAudioBinding(View root) {
        rootView = (ConstraintLayout) root;
        btnBack = root.findViewById(R.id.btnBack);
        tvName = root.findViewById(R.id.tvName);
        tvDuration = root.findViewById(R.id.tvDuration);
        btnPlay = root.findViewById(R.id.btnPlay);
        imgPlay = root.findViewById(R.id.imgPlay);
        rgFormat = root.findViewById(R.id.rgFormat);
        btnNext = root.findViewById(R.id.btnNext);
    }

    public static ActivityFormatAudioBinding inflate(LayoutInflater inflater) {
        // Passes a null parent with attachToRoot false, so the root stays detached until the
        // caller sets or adds it.
        return new ActivityFormatAudioBinding(inflater.inflate(R.layout.activity_format_audio, null, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
