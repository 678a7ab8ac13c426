/*
 * View binding for the multi-file export screen. inflate builds the layout with no parent and
 * hands it to bind. bind resolves each required child by ID, throws when one is absent, and passes
 * the views to the constructor.
 */
package com.videotoaudio.videotomp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.videotoaudio.audioeditor.base.ads.native_ad.BigNativeTemplate;
import com.videotoaudio.videotomp3.R;

/**
 * Binding of layout activity_export_multi_video_to_audio.
 */
public final class ActivityExportMultiVideoToAudioBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout btnBack;
    public final FrameLayout btnHome;
    public final FrameLayout btnShare;
    public final AppCompatImageView imgBack;
    public final BigNativeTemplate layoutAd;
    public final RecyclerView rcvExport;
    public final TextView tvHeader;
    /** Second name of tvHeader. */
    public final TextView tvStatus;
    /** Second name of imgBack. */
    public final AppCompatImageView ivAction;

    public ActivityExportMultiVideoToAudioBinding(ConstraintLayout root, FrameLayout btnBack, FrameLayout btnHome, FrameLayout btnShare, AppCompatImageView imgBack, BigNativeTemplate layoutAd, RecyclerView rcvExport, TextView tvHeader) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnHome = btnHome;
        this.btnShare = btnShare;
        this.imgBack = imgBack;
        this.layoutAd = layoutAd;
        this.rcvExport = rcvExport;
        this.tvHeader = tvHeader;
        // Both assignments reuse constructor arguments, so a change made through either name shows
        // on the same view.
        this.tvStatus = tvHeader;
        this.ivAction = imgBack;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityExportMultiVideoToAudioBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout_ attributes become no
        // layout params, and the returned root is attached nowhere.
        return bind(inflater.inflate(R.layout.activity_export_multi_video_to_audio, null, false));
    }

    public static ActivityExportMultiVideoToAudioBinding bind(View view) {
        // Each lookup goes through find, so the first absent ID stops binding with a
        // NullPointerException naming that resource. The casts assume each ID has the declared
        // view type.
        FrameLayout btnBack = (FrameLayout) find(view, R.id.btnBack);
        FrameLayout btnHome = (FrameLayout) find(view, R.id.btnHome);
        FrameLayout btnShare = (FrameLayout) find(view, R.id.btnShare);
        AppCompatImageView imgBack = (AppCompatImageView) find(view, R.id.imgBack);
        BigNativeTemplate layoutAd = (BigNativeTemplate) find(view, R.id.layoutAd);
        RecyclerView rcvExport = (RecyclerView) find(view, R.id.rcvExport);
        TextView tvHeader = (TextView) find(view, R.id.tvHeader);
        // layoutHeader is looked up only to require it. No field keeps its view, but a layout
        // without it still fails binding.
        find(view, R.id.layoutHeader);
        // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
        return new ActivityExportMultiVideoToAudioBinding((ConstraintLayout) view, btnBack, btnHome, btnShare, imgBack, layoutAd, rcvExport, tvHeader);
    }

    private static View find(View view, int id) {
        // findChildViewById searches below view, not view itself, and returns null when no
        // descendant has that id.
        View found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
