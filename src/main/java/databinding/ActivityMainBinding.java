/*
 * Holds the views of a home screen: three ConstraintLayout buttons, a settings button, a
 * FrameLayout container, three images, a RecyclerView and a nested ad-banner binding. The
 * constructor stores them as given, so whoever inflates the layout must do the lookups, and
 * getRoot returns the top ConstraintLayout.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_main (built by MainActivity.createBinding).
 */
public final class ActivityMainBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout btnAlroLio;
    public final ConstraintLayout btnPro;
    public final FrameLayout btnSetting;
    public final ConstraintLayout btnVideoToAudio;
    public final FrameLayout frgContainer;
    public final AppCompatImageView imgBg;
    public final AppCompatImageView imgBtnMain;
    public final AppCompatImageView imgStar;
    public final LayoutAdBannerBinding layoutAdBanner;
    /**
     * Stored without an adapter or layout manager; setting those is left to the code that uses
     * this binding.
     */
    public final RecyclerView rcvFunction;

    /**
     * Stores each argument unchanged and performs no lookups, so pairing these views with one
     * layout is the caller's job.
     */
    public ActivityMainBinding(ConstraintLayout rootView, ConstraintLayout btnAlroLio, ConstraintLayout btnPro,
                               FrameLayout btnSetting, ConstraintLayout btnVideoToAudio, FrameLayout frgContainer,
                               AppCompatImageView imgBg, AppCompatImageView imgBtnMain, AppCompatImageView imgStar,
                               LayoutAdBannerBinding layoutAdBanner, RecyclerView rcvFunction) {
        this.rootView = rootView;
        this.btnAlroLio = btnAlroLio;
        this.btnPro = btnPro;
        this.btnSetting = btnSetting;
        this.btnVideoToAudio = btnVideoToAudio;
        this.frgContainer = frgContainer;
        this.imgBg = imgBg;
        this.imgBtnMain = imgBtnMain;
        this.imgStar = imgStar;
        this.layoutAdBanner = layoutAdBanner;
        this.rcvFunction = rcvFunction;
    }

    /**
     * Returns the stored root.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
