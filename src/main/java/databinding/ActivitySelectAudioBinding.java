/*
 * Holds the views of an audio-picking screen (search bar, folder spinner, audio list, empty and
 * loading panels, a player slot and an ad banner) and adds a small SearchView that records whether
 * search is open. The constructor stores the views it is given, copies three of them into
 * second-name fields and wraps the close button in a SearchView, so closing through searchView
 * clicks the very view stored in btnClose and backButton.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.skydoves.powerspinner.PowerSpinnerView;

/**
 * Binding of activity_select_audio (built as SelectAudioBinding). searchInput, backButton and
 * playerContainer are second names of edtSearch, btnClose and layoutPlayer.
 */
public class ActivitySelectAudioBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout btnBack;
    public final FrameLayout btnClearSearchText;
    public final FrameLayout btnClose;
    public final FrameLayout btnSearch;
    public final EditText edtSearch;
    public final FrameLayout frgContainer;
    public final AppCompatImageView imgBack;
    public final AppCompatImageView imgDrop;
    public final LayoutAdBannerBinding layoutAdBanner;
    public final ConstraintLayout layoutEmpty;
    public final ConstraintLayout layoutFolder;
    public final ConstraintLayout layoutLoading;
    public final FrameLayout layoutPlayer;
    public final ConstraintLayout layoutSearch;
    public final PowerSpinnerView powerSpinner;
    public final RecyclerView rcvAudio;
    public final TextView tvLabel;

    /**
     * These three fields point at the same objects as edtSearch, btnClose and layoutPlayer,
     * assigned at the end of the constructor.
     */
    public final EditText searchInput;
    public final FrameLayout backButton;
    public final FrameLayout playerContainer;
    public final SearchView searchView;

    public ActivitySelectAudioBinding(ConstraintLayout rootView, FrameLayout btnBack, FrameLayout btnClearSearchText,
                                      FrameLayout btnClose, FrameLayout btnSearch, EditText edtSearch,
                                      FrameLayout frgContainer, AppCompatImageView imgBack, AppCompatImageView imgDrop,
                                      LayoutAdBannerBinding layoutAdBanner, ConstraintLayout layoutEmpty,
                                      ConstraintLayout layoutFolder, ConstraintLayout layoutLoading,
                                      FrameLayout layoutPlayer, ConstraintLayout layoutSearch,
                                      PowerSpinnerView powerSpinner, RecyclerView rcvAudio, TextView tvLabel) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClearSearchText = btnClearSearchText;
        this.btnClose = btnClose;
        this.btnSearch = btnSearch;
        this.edtSearch = edtSearch;
        this.frgContainer = frgContainer;
        this.imgBack = imgBack;
        this.imgDrop = imgDrop;
        this.layoutAdBanner = layoutAdBanner;
        this.layoutEmpty = layoutEmpty;
        this.layoutFolder = layoutFolder;
        this.layoutLoading = layoutLoading;
        this.layoutPlayer = layoutPlayer;
        this.layoutSearch = layoutSearch;
        this.powerSpinner = powerSpinner;
        this.rcvAudio = rcvAudio;
        this.tvLabel = tvLabel;
        this.searchInput = edtSearch;
        this.backButton = btnClose;
        this.playerContainer = layoutPlayer;
        // The SearchView holds btnClose itself, so its close() fires whatever click listener is
        // set on that view, whichever name it was set through.
        this.searchView = new SearchView(btnClose);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The search bar's open state: listeners.SearchClickListener opens it, close() leaves it
     * through its close button.
     */
    public static final class SearchView {
        public final View closeButton;
        /**
         * Starts false, and close() is the only code in this class that changes it; setting it
         * true is left to other code.
         */
        public boolean isOpen;

        public SearchView(View closeButton) {
            this.closeButton = closeButton;
        }

        /**
         * Clears isOpen before performClick, so any click listener on closeButton, which
         * performClick runs synchronously, already sees the bar as closed.
         */
        public void close() {
            isOpen = false;
            closeButton.performClick();
        }
    }
}
