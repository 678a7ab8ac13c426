/*
 * Holds the video list screen's views: the RecyclerView, a native ad template, and three
 * ConstraintLayout panels named content, empty and loading. The constructor stores them unchecked;
 * getRoot returns the outer ConstraintLayout.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torvozo.videotoaudio.audioeditor.base.ads.native_ad.BigNativeNoMediaTemplate;

/** Binding of fragment_my_video; MyVideoFragment looks the views up. */
public final class FragmentMyVideoBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BigNativeNoMediaTemplate layoutAd;
    public final ConstraintLayout layoutContent;
    public final ConstraintLayout layoutEmpty;
    public final ConstraintLayout layoutLoading;
    public final RecyclerView rcvVideo;

    /**
     * rootView and the three panels are all ConstraintLayouts, so their order in this call must
     * match the fields; a swap compiles unnoticed.
     */
    public FragmentMyVideoBinding(ConstraintLayout rootView, BigNativeNoMediaTemplate layoutAd,
                                  ConstraintLayout layoutContent, ConstraintLayout layoutEmpty,
                                  ConstraintLayout layoutLoading, RecyclerView rcvVideo) {
        this.rootView = rootView;
        this.layoutAd = layoutAd;
        this.layoutContent = layoutContent;
        this.layoutEmpty = layoutEmpty;
        this.layoutLoading = layoutLoading;
        this.rcvVideo = rcvVideo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
