package androidx.activity;

import com.videotoaudio.videotomp3.R;

/**
 * The app's styleable arrays under their obfuscated name (res/values/attrs.xml): a is
 * DormeTixSeekBar's, b is VideoTrimmer's.
 */
public final class n_2 {
    public static final int[] a = R.styleable.DormeTixSeekBar;
    public static final int[] b = R.styleable.VideoTrimmer;

    private n_2() {}
}
