package androidx.activity;

import com.videotoaudio.videotomp3.R;

/**
 * The app's styleable arrays under their renamed names: a = DormeTixSeekBar (indices 0-7),
 * b = VideoTrimmer (index 0). See res/values/attrs.xml.
 */
public final class n_2 {
    public static final int[] a = R.styleable.DormeTixSeekBar;
    public static final int[] b = R.styleable.VideoTrimmer;

    private n_2() {
    }
}
