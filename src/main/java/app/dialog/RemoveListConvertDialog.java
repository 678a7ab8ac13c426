/*
 * Asks the host to confirm an action on one Video. initViews reads the video from the arg_video
 * argument into videoItem. onAttach takes the host context as Listener, and setupObservers hands
 * the cancel and OK buttons to shared handler classes that hold this dialog. Because it extends
 * HiltBaseFragment, attaching first passes the dialog to FragmentInjector.inject, and only then
 * does the Listener cast here run.
 */
package app.dialog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.audioplayer.VideoShareOrSettingsClick;
import app.torvira.ActionClickListener;
import model.Video;
import qc.RemoveListBinding;
import settings.AppPrefs;
import androidx.viewbinding.ViewBindings;

public final class RemoveListConvertDialog extends HiltBaseFragment<RemoveListBinding> {
    public static final int DEFAULT_CODE = 0;
    /**
     * Not assigned anywhere in this class. The dialog reaches FragmentInjector.inject through
     * HiltBaseFragment's attach step.
     */
    public AppPrefs sharePref;
    /**
     * Set in onAttach. It is not assigned when the host does not implement Listener, because the
     * failed cast is caught.
     */
    public Listener listener;
    /**
     * Null when there are no arguments or when arg_video holds something other than a Video.
     */
    public Video videoItem;

    @Override
    public final RemoveListBinding createBinding() {
        // Inflated with a null parent and attachToRoot false, so the root is a detached view that
        // the binding casts to ConstraintLayout.
        View view = getLayoutInflater().inflate(com.videotoaudio.videotomp3.R.layout.dialog_remove_list_convert, null, false);
        // Each required view is looked up in turn; the first missing one is reported by name
        int missingId = com.videotoaudio.videotomp3.R.id.btnCancel;
        TextView btnCancel = (TextView) ViewBindings.findChildViewById(view, com.videotoaudio.videotomp3.R.id.btnCancel);
        if (btnCancel != null) {
            missingId = com.videotoaudio.videotomp3.R.id.btnOk;
            TextView btnOk = (TextView) ViewBindings.findChildViewById(view, com.videotoaudio.videotomp3.R.id.btnOk);
            if (btnOk != null) {
                // The checkbox id comes from the com.karumi.dexter R class rather than the app's
                // own, so the layout's checkbox must carry that id.
                missingId = com.karumi.dexter.R.id.checkbox;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, com.karumi.dexter.R.id.checkbox);
                if (checkBox != null) {
                    missingId = com.videotoaudio.videotomp3.R.id.tvDes;
                    // tvDes, tvDes2 and tvLabel must be present, but none of them is kept in the
                    // binding.
                    if ((TextView) ViewBindings.findChildViewById(view, com.videotoaudio.videotomp3.R.id.tvDes) != null) {
                        missingId = com.videotoaudio.videotomp3.R.id.tvDes2;
                        if ((TextView) ViewBindings.findChildViewById(view, com.videotoaudio.videotomp3.R.id.tvDes2) != null) {
                            missingId = com.videotoaudio.videotomp3.R.id.tvLabel;
                            if ((TextView) ViewBindings.findChildViewById(view, com.videotoaudio.videotomp3.R.id.tvLabel) != null) {
                                missingId = com.videotoaudio.videotomp3.R.id.view1;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view,
                                        com.videotoaudio.videotomp3.R.id.view1);
                                if (frameLayout != null) {
                                    return new RemoveListBinding((ConstraintLayout) view, btnCancel, btnOk, checkBox, frameLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: a layout with both buttons but no checkbox stops at the third check, so the
        // message names the checkbox's full resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onAttach(Context context) {
        bg.k_2.e(context, "context");
        super.onAttach(context);
        try {
            // A host without Listener throws ClassCastException here. It is caught and printed, so
            // attaching still succeeds.
            this.listener = (Listener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void initViews(Bundle bundle) {
        Video media;
        Bundle u = getArguments();
        if (u != null) {
            // On API 33 and above the typed getParcelable overload is used. Older releases use the
            // untyped call and discard a value that is not a Video.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                media = (Video) u.getParcelable("arg_video", Video.class);
            } else {
                Parcelable parcelable = u.getParcelable("arg_video");
                if (!(parcelable instanceof Video)) {
                    parcelable = null;
                }
                media = (Video) parcelable;
            }
        } else {
            media = null;
        }
        this.videoItem = media;
    }

    @Override
    public final void setupObservers() {
        // Each handler receives this dialog and an int code. What each code does is decided inside
        // those handler classes.
        getBinding().btnCancel.setOnClickListener(new ActionClickListener(3, this));
        getBinding().btnOk.setOnClickListener(new VideoShareOrSettingsClick(1, this));
    }

    /**
     * Implemented by the host context. Nothing in this file calls onRemoveConfirmed.
     */
    public interface Listener {
        void onRemoveConfirmed(Video media);
    }
}
