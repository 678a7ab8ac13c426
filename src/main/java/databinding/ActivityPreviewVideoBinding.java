/*
 * Holds the views of a video preview screen: a PlayerView with a toggle, a seek bar and start and
 * end times, an error panel with its text, delete and finish buttons, and a row of share buttons.
 * The constructor stores only what it is given and looks nothing up, and getRoot returns the top
 * ConstraintLayout.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding of activity_preview_video.
 */
public final class ActivityPreviewVideoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout btnBack;
    public final FrameLayout btnDelete;
    public final LinearLayout btnFacebook;
    public final TextView btnFinish;
    public final LinearLayout btnIns;
    public final LinearLayout btnMore;
    public final AppCompatImageView btnToggle;
    public final LinearLayout btnTwitter;
    public final LinearLayout btnYoutube;
    /**
     * A PlayerView only displays; attaching a player to it is left to the screen that owns this
     * binding.
     */
    public final PlayerView exoPlayer;
    public final ConstraintLayout layoutError;
    public final SeekBar seekBar;
    public final TextView tvEndTime;
    public final TextView tvError;
    public final TextView tvStartTime;
    public final TextView tvVideoName;

    /**
     * Assigns each argument to its same-named field with no checks, so any null argument stays
     * null.
     */
    public ActivityPreviewVideoBinding(ConstraintLayout root, FrameLayout btnBack, FrameLayout btnDelete, LinearLayout btnFacebook, TextView btnFinish, LinearLayout btnIns, LinearLayout btnMore, AppCompatImageView btnToggle, LinearLayout btnTwitter, LinearLayout btnYoutube, PlayerView exoPlayer, ConstraintLayout layoutError, SeekBar seekBar, TextView tvEndTime, TextView tvError, TextView tvStartTime, TextView tvVideoName) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnDelete = btnDelete;
        this.btnFacebook = btnFacebook;
        this.btnFinish = btnFinish;
        this.btnIns = btnIns;
        this.btnMore = btnMore;
        this.btnToggle = btnToggle;
        this.btnTwitter = btnTwitter;
        this.btnYoutube = btnYoutube;
        this.exoPlayer = exoPlayer;
        this.layoutError = layoutError;
        this.seekBar = seekBar;
        this.tvEndTime = tvEndTime;
        this.tvError = tvError;
        this.tvStartTime = tvStartTime;
        this.tvVideoName = tvVideoName;
    }

    /**
     * Returns the root stored at construction.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
