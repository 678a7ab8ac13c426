/*
 * Shows the user's videos in a three-column grid with native ad slots mixed in, or an empty state
 * with a single bound ad when there are no videos. A view model scoped to the hosting activity
 * loads the videos. Two LiveData observers drive the screen: one toggles the loading overlay, the
 * other rebuilds the grid. The adapter's three callbacks go to separate handler classes. Results
 * coming back through onResult are passed to the activity, which must implement
 * VideoActionListener. The list observer uses the adapter created in initViews, so initViews must
 * have run before any video results arrive.
 */
package myaudio;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.NativeAd;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.App;
import com.torvozo.videotoaudio.audioeditor.base.ads.native_ad.BigNativeNoMediaTemplate;
import com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.viewmodel.MyVideoViewModel;

import databinding.FragmentMyVideoBinding;

import app.ext.ContextExKt;
import app.ext.GridSpanLookup;
import app.ext.ViewExKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.listadapter.VideoListAdapter;
import menu.ResultListener;
import model.Video;
import nativead.NativeManager;
import app.nativebridge.NativeProvider;
import settings.AppPrefs;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class MyVideoFragment extends BaseFragment implements ResultListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Each supplier reads from requireActivity(), so the view model lives in the activity's store
     * and is shared with anything else using that store. It is resolved on the first getValue
     * call, which throws if the fragment is not attached.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(MyVideoViewModel.class),
            new ViewModelStoreSupplier(this),
            new CreationExtrasSupplier(this),
            new ViewModelFactorySupplier(this)
    );
    /**
     * Created in initViews; null before that.
     */
    public VideoListAdapter adapter;
    /**
     * Cached ad for the empty state, so repeated empty results reuse one ad instead of polling the
     * manager again.
     */
    public NativeAd nativeAd;
    /**
     * Not assigned in this class; its isVip flag is passed to the ad insertion step.
     */
    public AppPrefs sharePref;
    /**
     * Set from the context in onAttach; stays null when that context does not implement
     * VideoActionListener.
     */
    public VideoActionListener listener;

    @Override
    public final boolean isBackCallbackEnabled() {
        return false;
    }

    @Override
    public final ViewBinding createBinding() {
        // With no parent, the inflated root itself is returned, which the binding later casts to
        // ConstraintLayout.
        View view = getLayoutInflater().inflate(R.layout.fragment_my_video, null, false);
        int id = R.id.btnFolder;
        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.btnFolder) != null) {
            id = R.id.imgEmpty;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgEmpty) != null) {
                id = R.id.imgIcon;
                if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgIcon) != null) {
                    id = R.id.layoutAd;
                    BigNativeNoMediaTemplate layoutAd =
                            (BigNativeNoMediaTemplate) ViewBindings.findChildViewById(view, R.id.layoutAd);
                    if (layoutAd != null) {
                        id = R.id.layoutContent;
                        ConstraintLayout layoutContent =
                                (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutContent);
                        if (layoutContent != null) {
                            id = R.id.layoutEmpty;
                            ConstraintLayout layoutEmpty =
                                    (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutEmpty);
                            if (layoutEmpty != null) {
                                id = R.id.layoutLoading;
                                ConstraintLayout layoutLoading =
                                        (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutLoading);
                                if (layoutLoading != null) {
                                    id = R.id.power_spinner;
                                    if ((PowerSpinnerView) ViewBindings.findChildViewById(view, R.id.power_spinner)
                                            != null) {
                                        id = R.id.rcvVideo;
                                        RecyclerView rcvVideo =
                                                (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcvVideo);
                                        if (rcvVideo != null) {
                                            id = R.id.tvFolder;
                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvFolder)
                                                    != null) {
                                                return new FragmentMyVideoBinding((ConstraintLayout) view, layoutAd,
                                                        layoutContent, layoutEmpty, layoutLoading, rcvVideo);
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
        // Reached only when a lookup returned null; getResourceName yields the full
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        adapter = new VideoListAdapter();
        ((FragmentMyVideoBinding) getBinding()).rcvVideo.setAdapter(adapter);
        
        // The popup callback plays the video, the item click opens the preview screen, and the ad
        // click hides that ad through the view model.
        adapter.popupListener = new VideoPlayHandler(this);
        adapter.itemClickListener = new OpenPreviewHandler(this);
        adapter.adClickListener = new SelectItemHandler(this);
        
        // Results come back asynchronously through the LiveData fields observed in setupListeners,
        // not as a return value.
        getViewModel().loadVideos();
    }

    @Override
    public final void setupListeners() {
        // Only an exact TRUE shows the overlay; false or null hides it.
        getViewModel().isLoading.observe(this, new ItemsObserver<Boolean>(v -> {
            if (Boolean.TRUE.equals(v)) {
                ViewExKt.setVisible(((FragmentMyVideoBinding) getBinding()).layoutLoading);
            } else {
                ViewExKt.setGone(((FragmentMyVideoBinding) getBinding()).layoutLoading);
            }
            return Unit.INSTANCE;
        }));
        getViewModel().videoResultsView.observe(this, new ItemsObserver<ArrayList<?>>(v -> {
            // A null list is treated like an empty one, so both show the empty layout and hide the
            // grid.
            if (v == null || v.isEmpty()) {
                ((FragmentMyVideoBinding) getBinding()).layoutEmpty.setVisibility(View.VISIBLE);
                ((FragmentMyVideoBinding) getBinding()).layoutContent.setVisibility(View.GONE);
                if (nativeAd == null) {
                    App app = App.instance;
                    nativeAd = App.AppInstance.getInstance().nativeManager.pollNativeAd();
                    // When no ad can be polled, the ad view is hidden and the callback returns
                    // early, leaving nativeAd null so the next empty result polls again.
                    if (nativeAd == null) {
                        ((FragmentMyVideoBinding) getBinding()).layoutAd.hide();
                        return Unit.INSTANCE;
                    }
                }
                ((FragmentMyVideoBinding) getBinding()).layoutAd.bind(nativeAd);
            } else {
                // Copying into a fresh list keeps the LiveData's own list out of the later steps.
                ArrayList<Object> items = new ArrayList<>();
                items.addAll(v);
                MyVideoViewModel viewModel = getViewModel();
                boolean vip = sharePref.isVip();
                NativeManager nativeManager = App.AppInstance.getInstance().nativeManager;
                // This list belongs to the view model and survives across emissions, so slots
                // already created are reused rather than recreated.
                ArrayList<NativeProvider> nativeAds = viewModel.primaryAds;
                // When ads are disabled, no new slots are added, but any slots already in the list
                // are still passed to insertAds.
                if (!items.isEmpty() && !nativeManager.isDisabled()) {
                    int size = items.size();
                    // one native ad slot below 22 items, two up to 40 items, three beyond
                    int missing = (size >= 22 ? (size < 41 ? 2 : 3) : 1) - nativeAds.size();
                    for (int i = 0; i < missing; i++) {
                        nativeAds.add(new NativeProvider());
                    }
                }
                // The returned list replaces items, so the span lookup and the adapter both see
                // the list with ads already inserted.
                items = app.util.ListUtils.insertAds(items, vip, (ArrayList) nativeAds);
                
                // The result is discarded; the call only throws IllegalStateException if the
                // fragment is no longer attached.
                requireContext();
                GridLayoutManager manager = new GridLayoutManager(requireContext(), 3);
                // The lookup is built from the final item list, so a new layout manager is set on
                // every emission to keep spans matched to positions.
                GridSpanLookup span = new GridSpanLookup(items);
                manager.setSpanSizeLookup(span);
                ((FragmentMyVideoBinding) getBinding()).rcvVideo.setLayoutManager(manager);
                
                // The empty layout is hidden only after the new list has been submitted.
                adapter.submitList(items);
                ((FragmentMyVideoBinding) getBinding()).layoutEmpty.setVisibility(View.GONE);
                ((FragmentMyVideoBinding) getBinding()).layoutContent.setVisibility(View.VISIBLE);
            }
            return Unit.INSTANCE;
        }));
    }

    public final MyVideoViewModel getViewModel() {
        // The cast holds because the lazy was created for MyVideoViewModel.
        return (MyVideoViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast sits inside try, so a host that does not implement the interface only logs the
        // ClassCastException. In that case listener keeps its previous value, which is null on the
        // first attach.
        try {
            listener = (VideoActionListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResult(int i, Object obj) {
        if (obj instanceof Video) {
            switch (i) {
                case 12:
                    if (listener != null) {
                        listener.onVideoSelected((Video) obj);
                        break;
                    }
                    break;
                case 11:
                    if (listener != null) {
                        listener.onVideoOptionSelected((Video) obj);
                        break;
                    }
                    break;
            }
        } else {
            ContextExKt.showToast(requireContext(), R.string.error_common);
        }
    }

    /**
     * Must be implemented by the hosting activity to receive videos chosen here.
     */
    public interface VideoActionListener {
        void onVideoSelected(Video video);
        void onVideoOptionSelected(Video video);
    }

    /**
     * Adapts a Kotlin function to a LiveData Observer. Equality and hash follow the wrapped
     * function, so two wrappers around the same function compare equal.
     */
    private static final class ItemsObserver<T> implements Observer<T>, FunctionAdapter {
        private final Function1<T, Unit> callback;
        
        ItemsObserver(Function1<T, Unit> callback) {
            this.callback = callback;
        }
        
        @Override
        public final Function1<T, Unit> getFunctionDelegate() {
            return this.callback;
        }

        @Override
        public final void onChanged(T obj) {
            this.callback.invoke(obj);
        }
        
        @Override
        public final boolean equals(Object other) {
            // The other object must be both an Observer and a FunctionAdapter; anything else is
            // unequal, even when it wraps an equal function.
            if(other instanceof Observer && other instanceof FunctionAdapter) {
                return Intrinsics.areEqual(this.callback, ((FunctionAdapter)other).getFunctionDelegate());
            } else {
                return false;
            }
        }
        
        @Override
        public final int hashCode() {
            return this.callback.hashCode();
        }
    }
    
    /**
     * Supplies the activity's ViewModelStore. Like the next two suppliers, it calls
     * requireActivity(), so it throws if invoked before attach.
     */
    private static final class ViewModelStoreSupplier extends Lambda implements Function0 {
        private final Fragment fragment;

        ViewModelStoreSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
            // Throws if the activity hands back a null store, rather than passing null on to the
            // lazy.
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }
    }
    private static final class CreationExtrasSupplier extends Lambda implements Function0 {
        private final Fragment fragment;

        CreationExtrasSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            CreationExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
        }
    }

    private static final class ViewModelFactorySupplier extends Lambda implements Function0 {
        private final Fragment fragment;

        ViewModelFactorySupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            // Uses the activity's default factory, so the view model is built the same way the
            // activity would build it.
            ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }
}
