/*
 * Holds thirty views of activity_video_to_audio in public final fields: a player view, a seek bar,
 * a recycler list, image and text views, clickable containers and a nested ad binding. There is no
 * inflate or bind method here, so the code that builds it must find every view itself and pass
 * each one to the constructor. getRoot then hands back the ConstraintLayout root.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding of layout activity_video_to_audio.
 */
public final class ActivityVideoToAudioBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout btnBack;
    public final LinearLayout btnBitrate;
    public final LinearLayout btnCut;
    public final TextView btnExport;
    public final LinearLayout btnFade;
    public final TextView btnFinish;
    public final TextView btnOk;
    public final LinearLayout btnQuality;
    public final LinearLayout btnTag;
    public final CardView btnToggle;
    public final LinearLayout btnVolume;
    public final PlayerView exoPlayer;
    public final AppCompatImageView imgFade;
    public final AppCompatImageView imgQuality;
    public final AppCompatImageView imgVolume;
    /**
     * Typed as AdLayoutBinding, which extends LayoutAdBannerBinding, so code that takes the parent
     * binding type can receive this field directly.
     */
    public final AdLayoutBinding layoutAd;
    public final ConstraintLayout layoutControl;
    public final ConstraintLayout layoutError;
    public final FrameLayout layoutExport;
    public final RecyclerView rcvExtension;
    public final SeekBar seekBar;
    public final TextView tvBitrate;
    public final TextView tvEndTime;
    public final TextView tvFade;
    public final TextView tvQuality;
    public final TextView tvRecommend;
    public final TextView tvStartTime;
    public final TextView tvVideoName;
    public final TextView tvVolume;

    /**
     * Assigns the thirty arguments to the fields of the same name, in declaration order, without
     * checking for null. Many neighbouring parameters share a type, for example the TextViews from
     * tvBitrate through tvVolume. If two of them are passed in swapped order, the code still
     * compiles but wires the wrong view, so callers must match this exact order.
     */
    public ActivityVideoToAudioBinding(ConstraintLayout root, FrameLayout btnBack, LinearLayout btnBitrate, LinearLayout btnCut, TextView btnExport, LinearLayout btnFade, TextView btnFinish, TextView btnOk, LinearLayout btnQuality, LinearLayout btnTag, CardView btnToggle, LinearLayout btnVolume, PlayerView exoPlayer, AppCompatImageView imgFade, AppCompatImageView imgQuality, AppCompatImageView imgVolume, AdLayoutBinding layoutAd, ConstraintLayout layoutControl, ConstraintLayout layoutError, FrameLayout layoutExport, RecyclerView rcvExtension, SeekBar seekBar, TextView tvBitrate, TextView tvEndTime, TextView tvFade, TextView tvQuality, TextView tvRecommend, TextView tvStartTime, TextView tvVideoName, TextView tvVolume) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnBitrate = btnBitrate;
        this.btnCut = btnCut;
        this.btnExport = btnExport;
        this.btnFade = btnFade;
        this.btnFinish = btnFinish;
        this.btnOk = btnOk;
        this.btnQuality = btnQuality;
        this.btnTag = btnTag;
        this.btnToggle = btnToggle;
        this.btnVolume = btnVolume;
        this.exoPlayer = exoPlayer;
        this.imgFade = imgFade;
        this.imgQuality = imgQuality;
        this.imgVolume = imgVolume;
        this.layoutAd = layoutAd;
        this.layoutControl = layoutControl;
        this.layoutError = layoutError;
        this.layoutExport = layoutExport;
        this.rcvExtension = rcvExtension;
        this.seekBar = seekBar;
        this.tvBitrate = tvBitrate;
        this.tvEndTime = tvEndTime;
        this.tvFade = tvFade;
        this.tvQuality = tvQuality;
        this.tvRecommend = tvRecommend;
        this.tvStartTime = tvStartTime;
        this.tvVideoName = tvVideoName;
        this.tvVolume = tvVolume;
    }

    /**
     * The covariant ConstraintLayout return type lets callers use the root's layout API without a
     * cast. The value is the root field, set once in the constructor.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
