/*
 * Shows the user's audio files one folder at a time, with a folder spinner, a selection-and-delete
 * bar, a loading layout and an empty layout that carries a native ad. setupAdapter creates the
 * list adapter, hooks the row handlers to it, installs the spinner adapter and starts loadAudios;
 * observeViewModel then maps isLoading, searchActive and audioResultsView onto the layouts. The
 * view model is scoped to the host activity through the three provider classes. adapter,
 * spinnerAdapter and preferences must be set before the observers and spinner handlers run, and
 * updateSelectionCount keeps the delete label and button in step with the adapter's selection.
 */
package myaudio;

import ag.p;
import kotlin.jvm.functions.Function4;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.Lazy;
import androidx.recyclerview.widget.RecyclerView;

import ui.adapters.AlbumAdapter;

import app.base.BaseListAdapter;

import kotlin.collections.CollectionsKt;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.App;
import com.torvozo.videotoaudio.audioeditor.base.ads.native_ad.BigNativeNoMediaTemplate;
import com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.viewmodel.MyAudioViewModel;

import databinding.FragmentMyAudioBinding;

import app.ext.ContextExKt;
import app.ext.ViewExKt;

import app.listadapter.AudioListAdapter;

import listener.SharedClickListener;

import menu.AudioMenuListener;

import model.Audio;
import model.AudioFolder;

import app.nativead.NativeAdLoader;

import settings.AppPrefs;

import app.alrolio.support.NativeAdViewModelBase;

import java.util.ArrayList;
import java.util.Collection;
import androidx.viewbinding.ViewBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;

/**
 * Acts as the AudioMenuListener handed to AudioMenu.show by the row popup handler, so every menu
 * pick arrives in onItemAction.
 */
public final class MyAudioFragment extends MyAudioFragmentBase implements AudioMenuListener {

    public static final int DEFAULT_POSITION = 0;
    /**
     * Read for isVip() each time a list is built; the observers and the spinner handler take their
     * null branch if it has not been assigned before a list arrives.
     */
    public AppPrefs preferences;
    /**
     * Created in setupAdapter; every handler class reads this field when it fires rather than
     * keeping its own copy, so it must exist before any of them runs.
     */
    public AudioListAdapter adapter;
    /**
     * Holds the folder list behind the spinner; replaced wholesale by setItems each time
     * audioResultsView emits a non-empty result.
     */
    public AlbumAdapter spinnerAdapter;
    /**
     * The host activity when it implements AudioActionListener; otherwise it stays null and
     * onItemAction silently drops every action.
     */
    public AudioActionListener listener;
    /**
     * Kept across emissions so the empty layout reuses one ad instead of polling a new one each
     * time the list comes back empty.
     */
    public j7.b_2 cachedNativeAd;
    /**
     * Resolved on first getValue from the host activity's store, extras and factory, so this
     * fragment gets the same MyAudioViewModel instance as the activity and its other fragments.
     */
    public final Lazy audioViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MyAudioViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityCreationExtrasProvider(this), new ActivityViewModelFactoryProvider(this));

    @Override
    public final void onAttach(Context context) {
        bg.k_2.e(context, "context");
        super.onAttach(context);
        try {
            // A host that does not implement AudioActionListener throws ClassCastException here;
            // it is caught and printed, so attaching still succeeds with a null listener.
            listener = (AudioActionListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.d("mira", "onPause Fragment: ");
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d("mira", "onResume Fragment: ");
    }

    @Override
    public final ViewBinding inflateBinding() {
        // Inflated with no parent; the root must be a ConstraintLayout, because the binding
        // constructor casts it to one.
        View view = getLayoutInflater().inflate(R.layout.fragment_my_audio, null, false);
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.btnDelete;
        LinearLayout btnDelete = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnDelete);
        if (btnDelete != null) {
            missingId = R.id.btnFolder;
            // btnFolder, imgEmpty and layoutTool are only checked for presence and are not passed
            // to the binding.
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.btnFolder) != null) {
                missingId = R.id.imgEmpty;
                if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgEmpty) != null) {
                    missingId = R.id.imgIcon;
                    AppCompatImageView imgIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgIcon);
                    if (imgIcon != null) {
                        missingId = R.id.layoutAd;
                        BigNativeNoMediaTemplate layoutAd = (BigNativeNoMediaTemplate) ViewBindings.findChildViewById(view,
                                R.id.layoutAd);
                        if (layoutAd != null) {
                            missingId = R.id.layoutContent;
                            ConstraintLayout layoutContent = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                    R.id.layoutContent);
                            if (layoutContent != null) {
                                missingId = R.id.layoutDelete;
                                ConstraintLayout layoutDelete = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                        R.id.layoutDelete);
                                if (layoutDelete != null) {
                                    missingId = R.id.layoutEmpty;
                                    ConstraintLayout layoutEmpty = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                            R.id.layoutEmpty);
                                    if (layoutEmpty != null) {
                                        missingId = R.id.layoutLoading;
                                        ConstraintLayout layoutLoading = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                R.id.layoutLoading);
                                        if (layoutLoading != null) {
                                            missingId = R.id.layoutTool;
                                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutTool) != null) {
                                                missingId = R.id.power_spinner;
                                                PowerSpinnerView powerSpinner = (PowerSpinnerView) ViewBindings.findChildViewById(view,
                                                        R.id.power_spinner);
                                                if (powerSpinner != null) {
                                                    missingId = R.id.rcvAudio;
                                                    RecyclerView rcvAudio = (RecyclerView) ViewBindings.findChildViewById(view,
                                                            R.id.rcvAudio);
                                                    if (rcvAudio != null) {
                                                        missingId = R.id.tvDelete;
                                                        TextView tvDelete = (TextView) ViewBindings.findChildViewById(view,
                                                                R.id.tvDelete);
                                                        if (tvDelete != null) {
                                                            missingId = R.id.tvFolder;
                                                            TextView tvFolder = (TextView) ViewBindings.findChildViewById(view,
                                                                    R.id.tvFolder);
                                                            if (tvFolder != null) {
                                                                // Reached only when every lookup found its view.
                                                                return new FragmentMyAudioBinding((ConstraintLayout) view,
                                                                        btnDelete, imgIcon, layoutAd, layoutContent,
                                                                        layoutDelete, layoutEmpty, layoutLoading,
                                                                        powerSpinner, rcvAudio, tvDelete, tvFolder);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if layoutAd is absent, missingId was last set to R.id.layoutAd before the
        // failed lookup, so the exception message names that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupAdapter() {
        // A fresh adapter replaces any earlier one, and because the handlers read fragment.adapter
        // at call time they all switch to it.
        adapter = new AudioListAdapter();
        ((FragmentMyAudioBinding) getBinding()).rcvAudio.setAdapter(adapter);
        adapter.popupListener = new AudioItemClickListener(this);
        adapter.itemClickListener = new AudioItemSelectHandler(this);
        adapter.longClickListener = new AudioItemLongClickHandler(this);
        // moreClickListener only refreshes the delete count, while audioSelectListener receives a
        // native ad rather than an audio and hands it to the view model.
        adapter.moreClickListener = new SelectionChangeHandler(this);
        adapter.audioSelectListener = new NativeAdHandler(this);

        PowerSpinnerView powerSpinnerView = ((FragmentMyAudioBinding) getBinding()).powerSpinner;
        bg.k_2.d(powerSpinnerView, "binding.powerSpinner");
        // The spinner adapter is built around the same spinner view it is then installed on.
        spinnerAdapter = new AlbumAdapter(powerSpinnerView);
        PowerSpinnerView powerSpinner = ((FragmentMyAudioBinding) getBinding()).powerSpinner;
        powerSpinner.setSpinnerAdapter(spinnerAdapter);
        powerSpinner.setLifecycleOwner(this);
        powerSpinner.setDismissWhenNotifiedItemSelected(true);
        // Loading starts only after both adapters exist, so the first audioResultsView emission
        // finds them ready.
        getViewModel().loadAudios(getString(R.string.all_audio));
    }

    @Override
    public final boolean isBackPressHandled() {
        // Never consumes the back press.
        return false;
    }

    @Override
    public final void observeViewModel() {

        {
            // Shows layoutLoading on the Boolean.TRUE branch and hides it with GONE otherwise, so
            // the overlay takes no space when idle.
            final class LoadingStateObserver extends Lambda implements ag.l_2 {
                private final MyAudioFragment fragment;

                @Override
                public final Object a(Object o) {
                    Boolean loading = (Boolean) o;
                    if (bg.k_2.a(loading, Boolean.TRUE)) {
                        ConstraintLayout cv = ((FragmentMyAudioBinding) fragment.getBinding()).layoutLoading;
                        bg.k_2.d(cv, "binding.layoutLoading");
                        ViewExKt.setVisible(cv);
                    } else {
                        ConstraintLayout cv = ((FragmentMyAudioBinding) fragment.getBinding()).layoutLoading;
                        bg.k_2.d(cv, "binding.layoutLoading");
                        ViewExKt.setGone(cv);
                    }
                    return Unit.INSTANCE;
                }

                LoadingStateObserver(MyAudioFragment fragment) {
                    super(1);
                    this.fragment = fragment;
                }
            }
            // Observed with the fragment itself as lifecycle owner; FunctionObserver adapts the
            // handler class to the Observer interface.
            getViewModel().isLoading.observe(this, new FunctionObserver(new LoadingStateObserver(this)));
        }

        {
            // On the TRUE branch the delete bar appears and its count is refreshed at once;
            // otherwise it is hidden with INVISIBLE, which keeps its space in the layout, unlike
            // the loading overlay.
            final class DeleteStateObserver extends Lambda implements ag.l_2 {
                private final MyAudioFragment fragment;

                @Override
                public final Object a(Object o) {
                    Boolean value = (Boolean) o;
                    if (bg.k_2.a(value, Boolean.TRUE)) {
                        ConstraintLayout constraintLayout = ((FragmentMyAudioBinding) fragment.getBinding()).layoutDelete;
                        bg.k_2.d(constraintLayout, "binding.layoutDelete");
                        ViewExKt.setVisible(constraintLayout);
                        updateSelectionCount(fragment);
                    } else {
                        ConstraintLayout constraintLayout2 = ((FragmentMyAudioBinding) fragment.getBinding()).layoutDelete;
                        bg.k_2.d(constraintLayout2, "binding.layoutDelete");
                        ViewExKt.setInvisible(constraintLayout2);
                    }
                    return Unit.INSTANCE;
                }

                DeleteStateObserver(MyAudioFragment fragment) {
                    super(1);
                    this.fragment = fragment;
                }
            }
            // AudioItemLongClickHandler posts the adapter's selection-mode flag here, so this
            // observer follows selection mode.
            getViewModel().searchActive.observe(this, new FunctionObserver(new DeleteStateObserver(this)));
        }

        {
            // Emptiness is judged from audioFiles, not from the folder list passed in, so the two
            // view-model values must agree; the folder list is read only in the non-empty branch.
            final class AudioListObserver extends Lambda implements ag.l_2 {
                private final MyAudioFragment fragment;

                @Override
                public final Object a(Object o) {
                    ArrayList audioFolders = (ArrayList) o;
                    int defaultPosition = MyAudioFragment.DEFAULT_POSITION;
                    boolean empty = true;
                    Collection collection = fragment.getViewModel().audioFiles.getValue();
                    // A null or empty audioFiles value both count as empty.
                    if (collection != null && !collection.isEmpty()) {
                        empty = false;
                    }
                    if (empty) {
                        View emptyLayout = ((FragmentMyAudioBinding) fragment.getBinding()).layoutEmpty;
                        bg.k_2.d(emptyLayout, "binding.layoutEmpty");
                        emptyLayout.setVisibility(View.VISIBLE);
                        View contentLayout = ((FragmentMyAudioBinding) fragment.getBinding()).layoutContent;
                        bg.k_2.d(contentLayout, "binding.layoutContent");
                        contentLayout.setVisibility(View.GONE);
                        ((FragmentMyAudioBinding) fragment.getBinding()).powerSpinner.setEnabled(false);
                        // An ad is polled only when none is cached; a null poll hides the ad slot
                        // and leaves cachedNativeAd null, so the next empty emission polls again.
                        if (fragment.cachedNativeAd == null) {
                            App instance = App.instance;
                            NativeAdLoader nativeManager = App.Companion.getInstance().nativeManager;
                            if (nativeManager == null) {
                                bg.k_2.h("nativeManager");
                                throw null;
                            }
                            j7.b_2 pollNativeAd = nativeManager.pollNativeAd();
                            fragment.cachedNativeAd = pollNativeAd;
                            if (pollNativeAd == null) {
                                ((FragmentMyAudioBinding) fragment.getBinding()).layoutAd.hideAd();
                                return Unit.INSTANCE;
                            }
                        }
                        BigNativeNoMediaTemplate bigNativeNoMediaTemplate = ((FragmentMyAudioBinding) fragment.getBinding()).layoutAd;
                        j7.b_2 nativeAd = fragment.cachedNativeAd;
                        // Non-null here: either it was already cached or the poll just returned
                        // one.
                        bg.k_2.b(nativeAd);
                        bigNativeNoMediaTemplate.setNativeAd(nativeAd);
                    } else {
                        View emptyLayout2 = ((FragmentMyAudioBinding) fragment.getBinding()).layoutEmpty;
                        bg.k_2.d(emptyLayout2, "binding.layoutEmpty");
                        emptyLayout2.setVisibility(View.GONE);
                        View contentLayout2 = ((FragmentMyAudioBinding) fragment.getBinding()).layoutContent;
                        bg.k_2.d(contentLayout2, "binding.layoutContent");
                        contentLayout2.setVisibility(View.VISIBLE);
                        ((FragmentMyAudioBinding) fragment.getBinding()).tvFolder.setText(((AudioFolder) audioFolders.get(0)).name);
                        // A fresh ArrayList<Object> is built from the folder's audios, matching
                        // mergeAds' parameter type and keeping the folder's own list out of the
                        // merge.
                        final ArrayList<Object> newList = new ArrayList<>();
                        newList.addAll(((AudioFolder) audioFolders.get(0)).audios);
                        NativeAdViewModelBase viewModel = fragment.getViewModel();
                        AppPrefs preferences = fragment.preferences;
                        if (preferences == null) {
                            bg.k_2.h("sharePref");
                            throw null;
                        }
                        // The list the adapter shows is what mergeAds returns for the user's VIP
                        // flag, not the raw audios.
                        ArrayList<Object> fAudios = viewModel.mergeAds(newList, preferences.isVip());
                        BaseListAdapter adapterVal = fragment.adapter;
                        if (adapterVal == null) {
                            bg.k_2.h("adapter");
                            throw null;
                        }
                        adapterVal.submitList(fAudios);
                        // Refreshed after submitList so the delete label reflects the adapter's
                        // selection against the new list.
                        updateSelectionCount(fragment);
                        AlbumAdapter spinnerAdapterVal = fragment.spinnerAdapter;
                        if (spinnerAdapterVal == null) {
                            bg.k_2.h("spinnerAdapter");
                            throw null;
                        }
                        // The spinner receives every folder while the list shows only the first;
                        // picking another one goes through SpinnerItemSelectedHandler.
                        spinnerAdapterVal.setItems(audioFolders);
                        ((FragmentMyAudioBinding) fragment.getBinding()).powerSpinner.setEnabled(true);
                    }
                    return Unit.INSTANCE;
                }

                AudioListObserver(MyAudioFragment fragment) {
                    super(1);
                    this.fragment = fragment;
                }
            }
            // Each emission carries the folder list, while emptiness is read from audioFiles at
            // that moment.
            getViewModel().audioResultsView.observe(this, new FunctionObserver(new AudioListObserver(this)));
        }


    }

    @Override
    public final void setupListeners() {
        ((FragmentMyAudioBinding) getBinding()).powerSpinner.setOnClickListener(new SharedClickListener(1, this));

        {
            // Builds the list for the picked folder the same way as the non-empty branch of
            // AudioListObserver: copy its audios, merge ads by VIP flag, submit, refresh the count
            // and show the folder name; oldItem is ignored.
            final class SpinnerItemSelectedHandler extends Lambda<kotlin.Unit> implements Function4<Integer, AudioFolder, Integer, AudioFolder, kotlin.Unit> {
                private final MyAudioFragment fragment;

                @Override
                public final kotlin.Unit invoke(Integer oldIndex, AudioFolder oldItem, Integer newIndex, AudioFolder newItem) {
                    // Unboxing the indices means a null index throws NullPointerException, even
                    // though neither value is used.
                    oldIndex.intValue();
                    newIndex.intValue();
                    bg.k_2.e(newItem, "newItem");
                    final ArrayList<Object> newList = new ArrayList<>();
                    newList.addAll(newItem.audios);
                    BaseListAdapter adapterVal = fragment.adapter;
                    if (adapterVal == null) {
                        bg.k_2.h("adapter");
                        throw null;
                    }
                    NativeAdViewModelBase viewModelVal = fragment.getViewModel();
                    AppPrefs preferences = fragment.preferences;
                    if (preferences == null) {
                        bg.k_2.h("sharePref");
                        throw null;
                    }
                    ArrayList<Object> fAudios = viewModelVal.mergeAds(newList, preferences.isVip());
                    adapterVal.submitList(fAudios);
                    updateSelectionCount(fragment);
                    ((FragmentMyAudioBinding) fragment.getBinding()).tvFolder.setText(newItem.name);
                    return Unit.INSTANCE;
                }

                SpinnerItemSelectedHandler(MyAudioFragment fragment) {
                    super(4);
                    this.fragment = fragment;
                }
            }
            ((FragmentMyAudioBinding) getBinding()).powerSpinner.setOnSpinnerItemSelectedListener(new SpinnerItemSelectedHandler(this)::invoke);
        }

        {
            // Resets imgIcon to R.drawable.ic_down whenever the spinner popup closes.
            final class SpinnerDismissHandler extends Lambda implements ag.a_2 {
                private final MyAudioFragment fragment;

                @Override
                public final Object i() {
                    ((FragmentMyAudioBinding) fragment.getBinding()).imgIcon.setImageResource(R.drawable.ic_down);
                    return Unit.INSTANCE;
                }

                SpinnerDismissHandler(MyAudioFragment fragment) {
                    super(0);
                    this.fragment = fragment;
                }
            }
            ((FragmentMyAudioBinding) getBinding()).powerSpinner.setOnSpinnerDismissListener(new SpinnerDismissHandler(this)::i);
        }

        {
            // Any touch outside the spinner popup dismisses it; the view and event are only cast.
            final class SpinnerOutsideTouchHandler extends Lambda implements p {
                private final MyAudioFragment fragment;

                @Override
                public final Object h(Object viewArg, Object eventArg) {
                    View v = (View) viewArg;
                    MotionEvent e = (MotionEvent) eventArg;
                    bg.k_2.e(v, "<anonymous parameter 0>");
                    bg.k_2.e(e, "<anonymous parameter 1>");
                    ((FragmentMyAudioBinding) fragment.getBinding()).powerSpinner.dismiss();
                    return Unit.INSTANCE;
                }

                SpinnerOutsideTouchHandler(MyAudioFragment fragment) {
                    super(2);
                    this.fragment = fragment;
                }
            }
            ((FragmentMyAudioBinding) getBinding()).powerSpinner.setSpinnerOutsideTouchListener(new SpinnerOutsideTouchHandler(this)::h);
        }

        ((FragmentMyAudioBinding) getBinding()).btnDelete.setOnClickListener(new MyAudioClickListener(0, this));

    }

    /**
     * Static so the separate handler classes can call it with their fragment. Example: three
     * selected audios put R.string.count_file_delete formatted with "3" into tvDelete and enable
     * btnDelete; zero selected disables it.
     */
    public static final void updateSelectionCount(MyAudioFragment myAudioFragment) {
        AudioListAdapter adapter = myAudioFragment.adapter;
        if (adapter == null) {
            bg.k_2.h("adapter");
            throw null;
        }
        // Counts from getSelectedAudios(), so it takes the null branch if called before
        // setupAdapter.
        int count = adapter.getSelectedAudios().size();
        ((FragmentMyAudioBinding) myAudioFragment.getBinding()).tvDelete.setText(myAudioFragment.getString(
                R.string.count_file_delete,
                String.valueOf(count)));
        ((FragmentMyAudioBinding) myAudioFragment.getBinding()).btnDelete.setEnabled(
                count > 0);
    }

    /**
     * Goes through the Lazy each call; the first call creates or fetches the activity-scoped
     * instance, which requires the fragment to be attached.
     */
    public final MyAudioViewModel getViewModel() {
        return (MyAudioViewModel) audioViewModel.getValue();
    }

    @Override
    public final void onItemAction(int type, Object arg) {
        bg.k_2.e(arg, "data");
        if (!(arg instanceof Audio)) {
            ContextExKt.showToast(requireContext(), R.string.error_common);
            return;
        }
        Audio audio2 = (Audio) arg;
        switch (type) {
            case 21:
                AudioActionListener audioListener = listener;
                if (audioListener != null) {
                    // Wrapped in a one-element list because onAudiosChosen takes an ArrayList of
                    // audios.
                    audioListener.onAudiosChosen(CollectionsKt.arrayListOf(new Audio[]{audio2}));
                    return;
                }
                return;
            case 22:
                AudioActionListener audioListener2 = listener;
                if (audioListener2 != null) {
                    audioListener2.onShare(audio2);
                    return;
                }
                return;
            case 23:
                AudioActionListener audioListener3 = listener;
                if (audioListener3 != null) {
                    audioListener3.onSetRingtone(audio2);
                    return;
                }
                return;
            case 24:
                AudioActionListener audioListener4 = listener;
                if (audioListener4 != null) {
                    audioListener4.onOpen(audio2);
                    return;
                }
                return;
            case 25:
                AudioActionListener audioListener5 = listener;
                if (audioListener5 != null) {
                    audioListener5.onRenameClick(audio2);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Implemented by the host activity and bound in onAttach; onItemAction forwards each
     * single-audio menu action to one of these methods.
     */
    public interface AudioActionListener {
        void onAudiosChosen(ArrayList<Audio> audios);

        void onSetRingtone(Audio audio);

        void onOpen(Audio audio);

        void onRenameClick(Audio audio);

        void onShare(Audio audio);
    }

}
