/*
 * Keeps the views of one row in the audio list. Each row holds both a content card and an ad slot,
 * so the adapter can show a file or a native ad in the same kind of row. The constructor stores
 * the views without checking them.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torvozo.videotoaudio.audioeditor.base.ads.native_ad.SmallNativeNoMediaTemplate;

/** Binding of item_my_audio; AudioListAdapter looks the views up. */
public final class ItemMyAudioBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout btnMore;
    public final FrameLayout btnSelected;
    public final AppCompatImageView imgSelected;
    /**
     * A small native ad template that sits in the same row as the audio content.
     */
    public final SmallNativeNoMediaTemplate itemAd;
    /**
     * Frame layout that holds the ad, separate from the content card, so either one can be shown
     * or hidden without touching the other.
     */
    public final FrameLayout layoutAdAudio;
    /**
     * A CardView, unlike the frame and constraint layouts around it, that holds the audio's name
     * and duration.
     */
    public final CardView layoutContentAudio;
    public final FrameLayout layoutPopup;
    public final FrameLayout layoutTool;
    public final TextView tvDuration;
    public final TextView tvName;

    /**
     * Takes the root first, then the remaining views in alphabetical order of name; several
     * FrameLayout parameters sit side by side, so a swapped pair would still compile.
     */
    public ItemMyAudioBinding(ConstraintLayout rootView, FrameLayout btnMore, FrameLayout btnSelected,
                              AppCompatImageView imgSelected, SmallNativeNoMediaTemplate itemAd, FrameLayout layoutAdAudio,
                              CardView layoutContentAudio, FrameLayout layoutPopup, FrameLayout layoutTool,
                              TextView tvDuration, TextView tvName) {
        this.rootView = rootView;
        this.btnMore = btnMore;
        this.btnSelected = btnSelected;
        this.imgSelected = imgSelected;
        this.itemAd = itemAd;
        this.layoutAdAudio = layoutAdAudio;
        this.layoutContentAudio = layoutContentAudio;
        this.layoutPopup = layoutPopup;
        this.layoutTool = layoutTool;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
