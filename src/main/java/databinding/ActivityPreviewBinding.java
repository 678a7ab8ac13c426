/*
 * Holds the views of a result screen built from three panels, progress, result and error, along
 * with the name, path and duration labels, a play button, share, rename and ringtone actions, a
 * home button and a nested ad banner. inflate creates activity_preview and hands it to bind, which
 * looks up every view by id and throws as soon as one is missing, so an instance built by bind has
 * no null view fields. The public constructor only stores references and can also be given views
 * found elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.videotoaudio.videotomp3.R;

/**
 * Binding of layout activity_preview.
 */
public final class ActivityPreviewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout btnBack;
    public final TextView tvHeader;
    public final LinearLayout layoutProgress;
    public final TextView tvProgress;
    public final LinearLayout layoutResult;
    public final TextView tvName;
    public final TextView tvPath;
    public final TextView tvDuration;
    public final FrameLayout playButton;
    public final FrameLayout btnShare;
    public final FrameLayout btnFacebook;
    public final FrameLayout btnInstagram;
    public final FrameLayout btnTwitter;
    public final FrameLayout btnYoutube;
    public final FrameLayout btnRename;
    public final FrameLayout btnRingtone;
    public final FrameLayout btnHome;
    public final LinearLayout layoutError;
    public final TextView tvError;
    /**
     * The only nested binding here: bind builds it from the layoutAd view instead of storing that
     * view.
     */
    public final LayoutAdBannerBinding layoutAd;

    /**
     * Stores the arguments unchanged; unlike bind it checks nothing, so a direct caller is the one
     * that keeps nulls out.
     */
    public ActivityPreviewBinding(ConstraintLayout root, FrameLayout btnBack, TextView tvHeader, LinearLayout layoutProgress, TextView tvProgress, LinearLayout layoutResult, TextView tvName, TextView tvPath, TextView tvDuration, FrameLayout playButton, FrameLayout btnShare, FrameLayout btnFacebook, FrameLayout btnInstagram, FrameLayout btnTwitter, FrameLayout btnYoutube, FrameLayout btnRename, FrameLayout btnRingtone, FrameLayout btnHome, LinearLayout layoutError, TextView tvError, LayoutAdBannerBinding layoutAd) {
        this.root = root;
        this.btnBack = btnBack;
        this.tvHeader = tvHeader;
        this.layoutProgress = layoutProgress;
        this.tvProgress = tvProgress;
        this.layoutResult = layoutResult;
        this.tvName = tvName;
        this.tvPath = tvPath;
        this.tvDuration = tvDuration;
        this.playButton = playButton;
        this.btnShare = btnShare;
        this.btnFacebook = btnFacebook;
        this.btnInstagram = btnInstagram;
        this.btnTwitter = btnTwitter;
        this.btnYoutube = btnYoutube;
        this.btnRename = btnRename;
        this.btnRingtone = btnRingtone;
        this.btnHome = btnHome;
        this.layoutError = layoutError;
        this.tvError = tvError;
        this.layoutAd = layoutAd;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityPreviewBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, then delegates all lookups to bind
        // so both ways of building go through the same checks.
        return bind(inflater.inflate(R.layout.activity_preview, null, false));
    }

    /**
     * Looks up each view in field order and casts it to its declared type, so a view whose class
     * differs from the field throws ClassCastException here rather than later; the passed view
     * itself must be a ConstraintLayout for the final cast to succeed.
     */
    public static ActivityPreviewBinding bind(View view) {
        FrameLayout btnBack = (FrameLayout) find(view, R.id.btnBack);
        TextView tvHeader = (TextView) find(view, R.id.tvHeader);
        LinearLayout layoutProgress = (LinearLayout) find(view, R.id.layoutProgress);
        TextView tvProgress = (TextView) find(view, R.id.tvProgress);
        LinearLayout layoutResult = (LinearLayout) find(view, R.id.layoutResult);
        TextView tvName = (TextView) find(view, R.id.tvName);
        TextView tvPath = (TextView) find(view, R.id.tvPath);
        TextView tvDuration = (TextView) find(view, R.id.tvDuration);
        FrameLayout playButton = (FrameLayout) find(view, R.id.playButton);
        FrameLayout btnShare = (FrameLayout) find(view, R.id.btnShare);
        FrameLayout btnFacebook = (FrameLayout) find(view, R.id.btnFacebook);
        FrameLayout btnInstagram = (FrameLayout) find(view, R.id.btnInstagram);
        FrameLayout btnTwitter = (FrameLayout) find(view, R.id.btnTwitter);
        FrameLayout btnYoutube = (FrameLayout) find(view, R.id.btnYoutube);
        FrameLayout btnRename = (FrameLayout) find(view, R.id.btnRename);
        FrameLayout btnRingtone = (FrameLayout) find(view, R.id.btnRingtone);
        FrameLayout btnHome = (FrameLayout) find(view, R.id.btnHome);
        LinearLayout layoutError = (LinearLayout) find(view, R.id.layoutError);
        TextView tvError = (TextView) find(view, R.id.tvError);
        LayoutAdBannerBinding layoutAd = LayoutAdBannerBinding.bind(find(view, R.id.layoutAd));
        // Fetched only for its presence check: the result is discarded, so a layout without
        // layoutHeader fails to bind even though no field holds the header.
        find(view, R.id.layoutHeader);
        return new ActivityPreviewBinding((ConstraintLayout) view, btnBack, tvHeader, layoutProgress, tvProgress, layoutResult, tvName, tvPath, tvDuration, playButton, btnShare, btnFacebook, btnInstagram, btnTwitter, btnYoutube, btnRename, btnRingtone, btnHome, layoutError, tvError, layoutAd);
    }

    /**
     * Searches under view for id through ViewBindings.findChildViewById; on no match it throws
     * NullPointerException whose message carries the name getResourceName gives for the id, for
     * example one ending in tvError, so the failing view is named in the crash.
     */
    private static View find(View view, int id) {
        View found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
