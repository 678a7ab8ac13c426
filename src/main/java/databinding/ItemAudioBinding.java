package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torvozo.videotoaudio.audioeditor.base.ads.native_ad.SmallNativeNoMediaTemplate;

/**
 * Binding of item_audio, one row of the audio picker (an audio or a native ad slot).
 */
public final class ItemAudioBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView imgMusic;
    public final SmallNativeNoMediaTemplate itemAd;
    public final FrameLayout layoutAd;
    public final CardView layoutContent;
    public final TextView tvDuration;
    public final TextView tvName;

    public ItemAudioBinding(ConstraintLayout root, AppCompatImageView imgMusic, SmallNativeNoMediaTemplate itemAd,
                            FrameLayout layoutAd, CardView layoutContent, TextView tvDuration, TextView tvName) {
        this.root = root;
        this.imgMusic = imgMusic;
        this.itemAd = itemAd;
        this.layoutAd = layoutAd;
        this.layoutContent = layoutContent;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
