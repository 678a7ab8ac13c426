/*
 * Holds the views of a video-picking screen and exposes nine of them a second time under other
 * names, each taken from a constructor argument so both names share one view. The constructor
 * stores what it is given and performs one lookup of its own, for btnChoice under the root;
 * getRoot returns that root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.videotoaudio.videotomp3.R;

import binding.AdBannerBinding;

/**
 * Binding of activity_select_video. SelectVideoActivity builds it as binding.ActivitySelectVideoBinding (a
 * subclass); the second names are the names other code reads for the same views.
 */
public class ActivitySelectVideoBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout btnBack;
    public final FrameLayout btnMore;
    public final LinearLayout btnNext;
    public final ConstraintLayout btnVip;
    public final AppCompatImageView imgBack;
    public final AppCompatImageView imgCount;
    public final AppCompatImageView imgDrop;
    /**
     * Typed as binding.AdBannerBinding, the imported class, not a class from this package.
     */
    public final AdBannerBinding layoutAdBanner;
    public final ConstraintLayout layoutEmpty;
    public final ConstraintLayout layoutLoading;
    public final FrameLayout layoutSelected;
    public final PowerSpinnerView powerSpinner;
    public final RecyclerView rcvVideo;
    public final TextView tvCount;
    public final TextView tvLabel;
    public final TextView tvTap;

    public final TextView btnConvert;
    public final LinearLayout layoutConvert;
    public final AppCompatImageView imgConvert;
    public final ConstraintLayout animatedView;
    public final AppCompatImageView backButton;
    public final AppCompatImageView expandButton;
    public final PowerSpinnerView sheet;
    public final LinearLayout btnSelectAll;
    public final FrameLayout btnRemove;

    /**
     * Takes seventeen views but fills twenty-six fields; rootView must be non-null because the
     * btnChoice lookup is called on it.
     */
    public ActivitySelectVideoBinding(ConstraintLayout rootView, FrameLayout btnBack, FrameLayout btnMore,
                                      LinearLayout btnNext, ConstraintLayout btnVip, AppCompatImageView imgBack,
                                      AppCompatImageView imgCount, AppCompatImageView imgDrop,
                                      AdBannerBinding layoutAdBanner, ConstraintLayout layoutEmpty,
                                      ConstraintLayout layoutLoading, FrameLayout layoutSelected,
                                      PowerSpinnerView powerSpinner, RecyclerView rcvVideo, TextView tvCount,
                                      TextView tvLabel, TextView tvTap) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnMore = btnMore;
        this.btnNext = btnNext;
        this.btnVip = btnVip;
        this.imgBack = imgBack;
        this.imgCount = imgCount;
        this.imgDrop = imgDrop;
        this.layoutAdBanner = layoutAdBanner;
        this.layoutEmpty = layoutEmpty;
        this.layoutLoading = layoutLoading;
        this.layoutSelected = layoutSelected;
        this.powerSpinner = powerSpinner;
        this.rcvVideo = rcvVideo;
        this.tvCount = tvCount;
        this.tvLabel = tvLabel;
        this.tvTap = tvTap;
        // The second names are assigned from the parameters rather than the fields, yet each gets
        // the same object as its primary, and several cross types of role, such as btnConvert
        // taking the TextView tvCount.
        this.btnConvert = tvCount;
        this.layoutConvert = btnNext;
        this.imgConvert = imgCount;
        this.animatedView = btnVip;
        this.backButton = imgBack;
        this.expandButton = imgDrop;
        this.sheet = powerSpinner;
        // The only field not taken from an argument: it searches the tree under rootView for
        // btnChoice, yields null if no such view exists, and throws ClassCastException if that
        // view is not a LinearLayout.
        this.btnSelectAll = rootView.findViewById(R.id.btnChoice);
        this.btnRemove = layoutSelected;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
