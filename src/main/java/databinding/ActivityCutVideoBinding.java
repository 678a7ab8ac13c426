/*
 * Holds the views of a video-cut screen in public final fields, so screen code reaches the player,
 * the trimmer, the seek bar, the time labels and the start and end step buttons without any
 * lookups. The constructor only stores what it is given and never inflates or searches, so whoever
 * builds it must pass views already taken from an inflated layout; getRoot then hands out the top
 * ConstraintLayout.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.exoplayer2.ui.PlayerView;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.customview.VideoTrimmer;

/**
 * Binding of activity_cut_video.
 */
public final class ActivityCutVideoBinding implements ViewBinding {
    /**
     * The one view getRoot returns; nothing here checks that the other fields sit inside it.
     */
    public final ConstraintLayout root;
    public final FrameLayout btnBack;
    public final AppCompatImageView btnEndAdd;
    public final AppCompatImageView btnEndSub;
    public final TextView btnExport;
    public final AppCompatImageView btnStartAdd;
    public final AppCompatImageView btnStartSub;
    public final AppCompatImageView btnToggle;
    public final PlayerView exoPlayer;
    /**
     * A nested binding, not a view, so the ad layout's own views are reached through its fields.
     */
    public final LayoutAdBinding layoutAd;
    public final SeekBar seekBar;
    public final TextView tvEndTime;
    public final TextView tvEndTimeCut;
    public final TextView tvStartTime;
    public final TextView tvStartTimeCut;
    public final TextView tvTotalTime;
    public final TextView tvVideoDuration;
    public final TextView tvVideoName;
    public final VideoTrimmer videoTrimmer;

    /**
     * Stores every argument as given, with no null or type checks, so a null passed here only
     * fails when that field is first used.
     */
    public ActivityCutVideoBinding(ConstraintLayout root, FrameLayout btnBack, AppCompatImageView btnEndAdd, AppCompatImageView btnEndSub, TextView btnExport, AppCompatImageView btnStartAdd, AppCompatImageView btnStartSub, AppCompatImageView btnToggle, PlayerView exoPlayer, LayoutAdBinding layoutAd, SeekBar seekBar, TextView tvEndTime, TextView tvEndTimeCut, TextView tvStartTime, TextView tvStartTimeCut, TextView tvTotalTime, TextView tvVideoDuration, TextView tvVideoName, VideoTrimmer videoTrimmer) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnEndAdd = btnEndAdd;
        this.btnEndSub = btnEndSub;
        this.btnExport = btnExport;
        this.btnStartAdd = btnStartAdd;
        this.btnStartSub = btnStartSub;
        this.btnToggle = btnToggle;
        this.exoPlayer = exoPlayer;
        this.layoutAd = layoutAd;
        this.seekBar = seekBar;
        this.tvEndTime = tvEndTime;
        this.tvEndTimeCut = tvEndTimeCut;
        this.tvStartTime = tvStartTime;
        this.tvStartTimeCut = tvStartTimeCut;
        this.tvTotalTime = tvTotalTime;
        this.tvVideoDuration = tvVideoDuration;
        this.tvVideoName = tvVideoName;
        this.videoTrimmer = videoTrimmer;
    }

    /**
     * Returns the stored root, the same object on every call.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
