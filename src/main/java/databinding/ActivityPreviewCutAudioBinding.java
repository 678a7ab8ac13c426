/*
 * Builds and holds the views of an audio result screen: inflate creates activity_preview_cut_audio
 * and the private constructor fetches each id through find, which throws when a view is absent, so
 * every field is non-null once construction finishes. The primary fields are filled first and the
 * second names are then copied from them, so each second name points at the same view object as
 * its primary and needs no lookup of its own.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torvozo.videotoaudio.audioeditor.base.ads.native_ad.BigNativeTemplate;
import com.videotoaudio.videotomp3.R;

/**
 * Binding of activity_preview_cut_audio, the result screen of the audio previews (audio, trim,
 * format, merge). btnPlayPause and playPauseButton name btnPlay, ivPlayPause names imgPlay,
 * nativeAdContainer names layoutAd, and btnFacebook, btnTwitter, btnInstagram and btnYoutube name
 * the btnShare* buttons.
 */
public final class ActivityPreviewCutAudioBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout btnBack;
    public final FrameLayout btnHome;
    public final FrameLayout btnMore;
    public final LinearLayout btnCut;
    public final LinearLayout btnSetRingtone;
    public final LinearLayout btnSetAlarm;
    public final LinearLayout layoutSetup;
    public final ConstraintLayout layoutProgress;
    public final ConstraintLayout layoutControl;
    public final ConstraintLayout layoutError;
    public final SeekBar seekBar;
    public final TextView tvName;
    public final TextView tvPath;
    public final TextView tvDuration;
    public final TextView tvCurrentTime;
    public final TextView tvProgress;
    public final TextView tvError;
    public final FrameLayout btnPlay;
    public final AppCompatImageView imgPlay;
    public final BigNativeTemplate layoutAd;
    public final TextView btnShareFacebook;
    public final TextView btnShareTwitter;
    public final TextView btnShareInstagram;
    public final TextView btnShareYoutube;
    public final TextView btnShare;
    public final TextView btnShareOther;
    public final TextView btnAudioList;
    public final TextView btnClose;
    public final TextView btnFormat;

    /**
     * These fields hold no views of their own; each is assigned from a primary field at the end of
     * the constructor.
     */
    public final FrameLayout btnPlayPause;
    public final FrameLayout playPauseButton;
    public final AppCompatImageView ivPlayPause;
    public final BigNativeTemplate nativeAdContainer;
    public final TextView btnFacebook;
    public final TextView btnTwitter;
    public final TextView btnInstagram;
    public final TextView btnYoutube;

    /**
     * Order matters: the eight second-name assignments read primary fields, so they must stay
     * after the lookups they copy, since Java rejects reading a blank final field before it is
     * assigned.
     */
    private ActivityPreviewCutAudioBinding(View root) {
        rootView = (ConstraintLayout) root;
        btnBack = find(root, R.id.btnBack);
        btnHome = find(root, R.id.btnHome);
        btnMore = find(root, R.id.btnMore);
        btnCut = find(root, R.id.btnCut);
        btnSetRingtone = find(root, R.id.btnSetRingtone);
        btnSetAlarm = find(root, R.id.btnSetAlarm);
        layoutSetup = find(root, R.id.layoutSetup);
        layoutProgress = find(root, R.id.layoutProgress);
        layoutControl = find(root, R.id.layoutControl);
        layoutError = find(root, R.id.layoutError);
        seekBar = find(root, R.id.seekBar);
        tvName = find(root, R.id.tvName);
        tvPath = find(root, R.id.tvPath);
        tvDuration = find(root, R.id.tvDuration);
        tvCurrentTime = find(root, R.id.tvCurrentTime);
        tvProgress = find(root, R.id.tvProgress);
        tvError = find(root, R.id.tvError);
        btnPlay = find(root, R.id.btnPlay);
        imgPlay = find(root, R.id.imgPlay);
        // The wanted type is inferred from the field, so the view with id layoutAd must be a
        // BigNativeTemplate or this assignment throws ClassCastException.
        layoutAd = find(root, R.id.layoutAd);
        btnShareFacebook = find(root, R.id.btnShareFacebook);
        btnShareTwitter = find(root, R.id.btnShareTwitter);
        btnShareInstagram = find(root, R.id.btnShareInstagram);
        btnShareYoutube = find(root, R.id.btnShareYoutube);
        btnShare = find(root, R.id.btnShare);
        btnShareOther = find(root, R.id.btnShareOther);
        btnAudioList = find(root, R.id.btnAudioList);
        btnClose = find(root, R.id.btnClose);
        btnFormat = find(root, R.id.btnFormat);
        btnPlayPause = btnPlay;
        playPauseButton = btnPlay;
        ivPlayPause = imgPlay;
        nativeAdContainer = layoutAd;
        btnFacebook = btnShareFacebook;
        btnTwitter = btnShareTwitter;
        btnInstagram = btnShareInstagram;
        btnYoutube = btnShareYoutube;
    }

    public static ActivityPreviewCutAudioBinding inflate(LayoutInflater inflater) {
        // Inflates detached from any parent, so the caller must attach the returned root.
        return new ActivityPreviewCutAudioBinding(inflater.inflate(R.layout.activity_preview_cut_audio, null, false));
    }

    /**
     * Generic over the wanted view type: the cast is unchecked inside and takes effect at each
     * call site, and a missing id throws NullPointerException carrying the resource name, for
     * example one ending in btnFormat.
     */
    private static <V extends View> V find(View root, int id) {
        V view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
