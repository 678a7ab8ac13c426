/*
 * Builds the seven home-grid entries once, as static constants, and exposes them through one
 * read-only list. Each entry pairs a type number with its label string and icon drawable
 * resources.
 */
package function;

import com.videotoaudio.videotomp3.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The home screen's functions, in grid order.
 */
public final class Functions {
    /**
     * Type numbers run from 0 to 6 with no gaps or repeats, so a new entry needs the next unused
     * number.
     */
    public static final FunctionItem videoToAudio = new FunctionItem(0, R.string.func_video_to_audio, R.drawable.ic_func_video_to_audio);
    public static final FunctionItem cutVideo = new FunctionItem(1, R.string.func_cut_video, R.drawable.ic_func_cut_video);
    public static final FunctionItem formatAudio = new FunctionItem(2, R.string.func_format_audio, R.drawable.ic_func_format_audio);
    public static final FunctionItem garsaTec = new FunctionItem(3, R.string.func_garsatec, R.drawable.ic_func_garsatec);
    public static final FunctionItem mergeAudio = new FunctionItem(4, R.string.func_merge_audio, R.drawable.ic_func_merge_audio);
    public static final FunctionItem alroLio = new FunctionItem(5, R.string.func_alrolio, R.drawable.ic_func_alrolio);
    public static final FunctionItem ringtone = new FunctionItem(6, R.string.func_ringtone, R.drawable.ic_func_ringtone);

    /**
     * The list is read-only, so add or set throws UnsupportedOperationException. The position of
     * each item equals its type, from videoToAudio at 0 to ringtone at 6.
     */
    public static final List<FunctionItem> all = Collections.unmodifiableList(Arrays.asList(
            videoToAudio, cutVideo, formatAudio, garsaTec, mergeAudio, alroLio, ringtone));

    private Functions() {
    }
}
