/*
 * Gives the audio list screen its views as final fields. These are a RecyclerView for the list, a
 * PowerSpinnerView, a native ad template, four ConstraintLayout panels, and the delete button with
 * its label. The constructor only stores what the caller found, with no checks. getRoot returns
 * the outer ConstraintLayout.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.torvozo.videotoaudio.audioeditor.base.ads.native_ad.BigNativeNoMediaTemplate;

/** Binding of fragment_my_audio; MyAudioFragment looks the views up. */
public final class FragmentMyAudioBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * btnDelete is a LinearLayout rather than a Button, so its click listener goes on the layout
     * itself.
     */
    public final LinearLayout btnDelete;
    public final AppCompatImageView imgIcon;
    public final BigNativeNoMediaTemplate layoutAd;
    /**
     * layoutContent, layoutDelete, layoutEmpty and layoutLoading share the ConstraintLayout type,
     * so only the field name tells these sibling panels apart.
     */
    public final ConstraintLayout layoutContent;
    public final ConstraintLayout layoutDelete;
    public final ConstraintLayout layoutEmpty;
    public final ConstraintLayout layoutLoading;
    public final PowerSpinnerView powerSpinner;
    public final RecyclerView rcvAudio;
    public final TextView tvDelete;
    public final TextView tvFolder;

    /**
     * Twelve views in a fixed order; rootView and the four panels share a type, as do tvDelete and
     * tvFolder, so a swap between any of them compiles unnoticed.
     */
    public FragmentMyAudioBinding(ConstraintLayout rootView, LinearLayout btnDelete, AppCompatImageView imgIcon,
                                  BigNativeNoMediaTemplate layoutAd, ConstraintLayout layoutContent,
                                  ConstraintLayout layoutDelete, ConstraintLayout layoutEmpty,
                                  ConstraintLayout layoutLoading, PowerSpinnerView powerSpinner, RecyclerView rcvAudio,
                                  TextView tvDelete, TextView tvFolder) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.imgIcon = imgIcon;
        this.layoutAd = layoutAd;
        this.layoutContent = layoutContent;
        this.layoutDelete = layoutDelete;
        this.layoutEmpty = layoutEmpty;
        this.layoutLoading = layoutLoading;
        this.powerSpinner = powerSpinner;
        this.rcvAudio = rcvAudio;
        this.tvDelete = tvDelete;
        this.tvFolder = tvFolder;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
