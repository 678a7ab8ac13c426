/*
 * Screen for picking videos, grouped by album, to convert. It binds its layout, builds the video
 * grid and album spinner adapters, then asks a lazily created shared view model to load albums;
 * the loading and album observers render the result. Picking an album in the spinner rebuilds the
 * grid with native ad slots and a new layout manager. On resume, videos already in the export
 * queue are marked selected, and the count, next button and badge are refreshed. The adapters are
 * created in initViews, and the observers, spinner handlers, onResume and release read them behind
 * checks that throw when they are missing, so initViews must run before any of those.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.select;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.export3.ExportQueueManager;
import app.ext.GridSpanLookup;
import app.ext.ViewExKt;
import app.media.MediaItem;
import app.media.list.AlbumAdapter;
import app.media.list.VideoListAdapter;
import app.nativead.NativeAdLoader;
import app.nativebridge.NativeProvider;
import app.premium.ActionClickListener;
import app.premium.NavigationClickListener;
import app.select.InjectableVideoActivity;
import app.select.MenuClickListener;
import app.select.SelectVideoItemAction;
import app.select.VideoListUpdateAction;
import app.util.ListUtils;

import binding.ActivitySelectVideoBinding;
import binding.AdBannerBinding;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.App;
import com.torvozo.videotoaudio.audioeditor.ui.home.MainVideoViewModel;

import handlers.ViewClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import listeners.ClickListener;

import model.Album;
import model.Video;

import preview.PlayerViewHolder;

import settings.AppPrefs;

import java.util.ArrayList;
import com.google.android.exoplayer2.ExoPlayer;

/**
 * Hooks are overrides of the base activity: createBinding, initViews, setupListeners,
 * setupObservers, setupData, getBannerAd and release.
 */
public final class SelectVideoActivity extends InjectableVideoActivity {
    public static final int DEFAULT_MODE;
    /**
     * Not assigned in this class; it must be set before an album is picked, or the selection
     * handler throws an uninitialized-property error.
     */
    public AppPrefs sharePref;
    /**
     * Created in initViews; every later read goes through a check that throws if it is still null.
     */
    public VideoListAdapter adapter;
    /**
     * Created in initViews and given the full album list each time albumsView delivers a non-empty
     * list.
     */
    public AlbumAdapter spinnerAdapter;
    /**
     * Resolved on the first getValue() from the activity's store, factory and extras through the
     * three provider functions; later reads return the same MainVideoViewModel.
     */
    public final ViewModelLazy viewModel;

    public SelectVideoActivity() {
        final ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider(this);
        // Providers are passed instead of values because an activity's view-model store can't be
        // read until the activity is attached to its application, which hasn't happened during
        // construction.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainVideoViewModel.class), new ViewModelStoreProvider(this), factoryProducer, new CreationExtrasProvider(this));
        // Initial value; initViews replaces it from the launching intent, with the same default of
        // 1.
        this.mode = 1;
    }

    /**
     * 1 shows the more button in initViews; any other value hides it.
     */
    public int mode;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final AdBannerBinding getBannerAd() {
        // This is the sub-binding created for the banner include in createBinding.
        AdBannerBinding adBannerBinding = ((ActivitySelectVideoBinding) getBinding()).layoutAdBanner;
        Intrinsics.checkNotNullExpressionValue(adBannerBinding, "binding.layoutAdBanner");
        return adBannerBinding;
    }

    // Binds every view by id; fails with the id of the first missing view.
    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and not attached, so the returned root becomes the binding's
        // root view.
        View view = getLayoutInflater().inflate(R.layout.activity_select_video, null, false);
        int id = R.id.btnBack;
        FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btnBack);
        if (btnBack != null) {
            id = R.id.btnChoice;
            // Views that are checked but not kept (btnChoice, imgVip1, imgVip2, layoutHeader,
            // layoutProgress) must still exist in the layout, or binding fails.
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.btnChoice) != null) {
                id = R.id.btnMore;
                FrameLayout btnMore = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btnMore);
                if (btnMore != null) {
                    id = R.id.btnNext;
                    LinearLayout btnNext = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnNext);
                    if (btnNext != null) {
                        id = R.id.btnVip;
                        ConstraintLayout btnVip = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.btnVip);
                        if (btnVip != null) {
                            id = R.id.imgBack;
                            AppCompatImageView imgBack = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgBack);
                            if (imgBack != null) {
                                id = R.id.imgCount;
                                AppCompatImageView imgCount = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgCount);
                                if (imgCount != null) {
                                    id = R.id.imgDrop;
                                    AppCompatImageView imgDrop = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgDrop);
                                    if (imgDrop != null) {
                                        id = R.id.imgVip1;
                                        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgVip1) != null) {
                                            id = R.id.imgVip2;
                                            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgVip2) != null) {
                                                id = R.id.layoutAdBanner;
                                                View adBannerView = ViewBindings.findChildViewById(view, R.id.layoutAdBanner);
                                                if (adBannerView != null) {
                                                    // The banner include gets its own binding before the
                                                    // lookups go on.
                                                    AdBannerBinding layoutAdBanner = AdBannerBinding.bind(adBannerView);
                                                    id = R.id.layoutEmpty;
                                                    ConstraintLayout layoutEmpty = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutEmpty);
                                                    if (layoutEmpty != null) {
                                                        id = R.id.layoutHeader;
                                                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutHeader) != null) {
                                                            id = R.id.layoutLoading;
                                                            ConstraintLayout layoutLoading = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutLoading);
                                                            if (layoutLoading != null) {
                                                                id = R.id.layoutProgress;
                                                                if ((ProgressBar) ViewBindings.findChildViewById(view, R.id.layoutProgress) != null) {
                                                                    id = R.id.layoutSelected;
                                                                    FrameLayout layoutSelected = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layoutSelected);
                                                                    if (layoutSelected != null) {
                                                                        id = R.id.power_spinner;
                                                                        PowerSpinnerView powerSpinner = (PowerSpinnerView) ViewBindings.findChildViewById(view, R.id.power_spinner);
                                                                        if (powerSpinner != null) {
                                                                            id = R.id.rcvVideo;
                                                                            RecyclerView rcvVideo = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcvVideo);
                                                                            if (rcvVideo != null) {
                                                                                id = R.id.tvCount;
                                                                                TextView tvCount = (TextView) ViewBindings.findChildViewById(view, R.id.tvCount);
                                                                                if (tvCount != null) {
                                                                                    id = R.id.tvLabel;
                                                                                    TextView tvLabel = (TextView) ViewBindings.findChildViewById(view, R.id.tvLabel);
                                                                                    if (tvLabel != null) {
                                                                                        id = R.id.tvTap;
                                                                                        TextView tvTap = (TextView) ViewBindings.findChildViewById(view, R.id.tvTap);
                                                                                        if (tvTap != null) {
                                                                                            // The root is cast to ConstraintLayout, so the
                                                                                            // layout's top-level element must be one.
                                                                                            return new ActivitySelectVideoBinding((ConstraintLayout) view, btnBack,
                                                                                                    btnMore, btnNext, btnVip, imgBack, imgCount,
                                                                                                    imgDrop, layoutAdBanner, layoutEmpty, layoutLoading, layoutSelected,
                                                                                                    powerSpinner, rcvVideo, tvCount, tvLabel, tvTap);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null, with id left on that view: if btnBack and
        // btnMore exist but btnNext doesn't, id is R.id.btnNext and its resource name ends the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Starts the album load; the results arrive through the isLoading and albumsView observers
     * registered in setupObservers.
     */
    @Override
    public final void setupData() {
        ((MainVideoViewModel) this.viewModel.getValue()).loadAlbums();
    }

    /**
     * Header buttons go to listener objects built with an int and this activity. The spinner's
     * item selection runs ItemSelectedHandler and its dismissal runs DismissHandler.
     */
    @Override
    public final void setupListeners() {
        ((ActivitySelectVideoBinding) getBinding()).btnBack.setOnClickListener(new ClickListener(2, this));
        ((ActivitySelectVideoBinding) getBinding()).powerSpinner.setOnClickListener(new NavigationClickListener(2, this));
        ((ActivitySelectVideoBinding) getBinding()).powerSpinner.<Album>setOnSpinnerItemSelectedListener(new ItemSelectedHandler()::invoke);
        ((ActivitySelectVideoBinding) getBinding()).powerSpinner.setOnSpinnerDismissListener(new DismissHandler()::invoke);
        ((ActivitySelectVideoBinding) getBinding()).btnMore.setOnClickListener(new ActionClickListener(2, this));
        ((ActivitySelectVideoBinding) getBinding()).btnNext.setOnClickListener(new MenuClickListener(this, 0));
        ((ActivitySelectVideoBinding) getBinding()).btnVip.setOnClickListener(new ViewClickListener(2, this));
    }

    /**
     * Both observers are bound to this activity's lifecycle, so they only deliver while it is at
     * least started and are dropped when it is destroyed.
     */
    @Override
    public final void setupObservers() {
        LiveData isLoading = ((MainVideoViewModel) this.viewModel.getValue()).isLoading;
        Function1<Boolean, Unit> function1 = new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean it) {
                // areEqual against TRUE treats null like false, so a null value hides the loading
                // overlay.
                if (Intrinsics.areEqual(it, Boolean.TRUE)) {
                    ConstraintLayout constraintLayout = ((ActivitySelectVideoBinding) getBinding()).layoutLoading;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.layoutLoading");
                    ViewExKt.setVisible(constraintLayout);
                } else {
                    ConstraintLayout constraintLayout = ((ActivitySelectVideoBinding) getBinding()).layoutLoading;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.layoutLoading");
                    ViewExKt.setGone(constraintLayout);
                }
                return Unit.INSTANCE;
            }
        };
        isLoading.observe(this, new ObserverCallback(function1));
        LiveData albumsView = ((MainVideoViewModel) this.viewModel.getValue()).albumsView;
        Function1<ArrayList<Album>, Unit> function12 = new Function1<ArrayList<Album>, Unit>() {
            @Override
            public Unit invoke(ArrayList<Album> albums) {
                // For a null or empty list the grid is hidden, the empty state is shown and the
                // spinner is disabled so no album can be picked.
                if (albums == null || albums.isEmpty()) {
                    RecyclerView recyclerView = ((ActivitySelectVideoBinding) getBinding()).rcvVideo;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rcvVideo");
                    ViewExKt.setGone(recyclerView);
                    ConstraintLayout constraintLayout = ((ActivitySelectVideoBinding) getBinding()).layoutEmpty;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.layoutEmpty");
                    ViewExKt.setVisible(constraintLayout);
                    ((ActivitySelectVideoBinding) getBinding()).powerSpinner.setEnabled(false);
                } else {
                    // The first album is shown as a plain copy of its videos, with no ad slots and
                    // no new layout manager, unlike a spinner pick.
                    ArrayList videos = new ArrayList<>();
                    videos.addAll(albums.get(0).videos);
                    VideoListAdapter videoListAdapter = adapter;
                    if (videoListAdapter == null) {
                        // This call always throws, so execution never reaches submitList with a
                        // null adapter.
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    }
                    videoListAdapter.submitList(videos);
                    ((ActivitySelectVideoBinding) getBinding()).tvLabel.setText(albums.get(0).name);
                    AlbumAdapter albumAdapter = spinnerAdapter;
                    if (albumAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("spinnerAdapter");
                    }
                    // The spinner receives every album, and it is re-enabled in case an earlier
                    // empty list had disabled it.
                    albumAdapter.setItems(albums);
                    ((ActivitySelectVideoBinding) getBinding()).powerSpinner.setEnabled(true);
                }
                return Unit.INSTANCE;
            }
        };
        albumsView.observe(this, new ObserverCallback(function12));
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        // A missing extra defaults to 1, so the more button is shown unless the caller passes
        // another mode.
        this.mode = getIntent().getIntExtra("arg_mode", 1);
        if (this.mode == 1) {
            FrameLayout btnMore = ((ActivitySelectVideoBinding) getBinding()).btnMore;
            Intrinsics.checkNotNullExpressionValue(btnMore, "binding.btnMore");
            ViewExKt.setVisible(btnMore);
        } else {
            FrameLayout btnMore = ((ActivitySelectVideoBinding) getBinding()).btnMore;
            Intrinsics.checkNotNullExpressionValue(btnMore, "binding.btnMore");
            ViewExKt.setGone(btnMore);
        }
        // The preview holder uses peek_video_preview with the video grid as its container and is
        // handed to the list adapter below.
        PlayerViewHolder.PeekConfigBuilder peekConfigBuilder = new PlayerViewHolder.PeekConfigBuilder(this);
        peekConfigBuilder.peekLayoutId = R.layout.peek_video_preview;
        peekConfigBuilder.peekContainer = ((ActivitySelectVideoBinding) getBinding()).rcvVideo;
        // The layout id is set just above, so this guard passes here.
        if (peekConfigBuilder.peekLayoutId == -1) {
            throw new IllegalArgumentException("No peekLayoutId specified.");
        }
        PlayerViewHolder playerViewHolder = new PlayerViewHolder(peekConfigBuilder);
        this.adapter = new VideoListAdapter(playerViewHolder);
        RecyclerView recyclerView = ((ActivitySelectVideoBinding) getBinding()).rcvVideo;
        VideoListAdapter videoListAdapter = this.adapter;
        if (videoListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        recyclerView.setAdapter(videoListAdapter);
        videoListAdapter = this.adapter;
        if (videoListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        // Item clicks and selection changes go to action objects holding this activity.
        videoListAdapter.onItemClick = new SelectVideoItemAction(this);
        videoListAdapter.onSelectionChanged = new VideoListUpdateAction(this);
        PowerSpinnerView powerSpinnerView = ((ActivitySelectVideoBinding) getBinding()).powerSpinner;
        Intrinsics.checkNotNullExpressionValue(powerSpinnerView, "binding.powerSpinner");
        // The spinner adapter is built around the spinner view, then registered on it.
        this.spinnerAdapter = new AlbumAdapter(powerSpinnerView);
        powerSpinnerView = ((ActivitySelectVideoBinding) getBinding()).powerSpinner;
        AlbumAdapter albumAdapter = this.spinnerAdapter;
        if (albumAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spinnerAdapter");
        }
        powerSpinnerView.setSpinnerAdapter(albumAdapter);
        // With a lifecycle owner set, the spinner follows this activity's lifecycle, and the next
        // line makes the popup close once an item is selected.
        powerSpinnerView.setLifecycleOwner(this);
        powerSpinnerView.setDismissWhenNotifiedItemSelected(true);
    }

    @Override
    public final void onResume() {
        // Runs on every return to the screen, so changes made to the export queue elsewhere show
        // up here.
        super.onResume();
        // The sync is skipped when the queue is empty.
        if (ExportQueueManager.pendingVideos.isEmpty()) {
            return;
        }
        VideoListAdapter videoListAdapter = this.adapter;
        if (videoListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        // Selection mode is switched on whenever anything is queued and is not switched off in
        // this method.
        videoListAdapter.selectionMode = true;
        // Mark each video as selected when it is among the queued items
        for (Object item : (Iterable) videoListAdapter.items) {
            // Non-video entries, such as ad slots, are skipped.
            if (!(item instanceof Video)) continue;
            MediaItem match = null;
            for (MediaItem mediaItem : ExportQueueManager.pendingVideos) {
                // Videos are matched by URL, so any queued item with the same URL counts. Each
                // list entry is checked against the whole queue.
                if (Intrinsics.areEqual(mediaItem.video.url, ((Video) item).url)) {
                    match = mediaItem;
                    break;
                }
            }
            ((Video) item).isSelected = match != null;
        }
        // The whole list is refreshed because any number of rows may have changed.
        videoListAdapter.notifyDataSetChanged();
        VideoListAdapter videoListAdapter2 = this.adapter;
        if (videoListAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        // n is whatever getSelectedVideos reports after the flags were set. With n = 3 the label
        // shows 3 and next, count and badge are enabled; with n = 0, for example when no queued
        // URL is in the current album, all three are disabled even though the queue is not empty.
        int n = videoListAdapter2.getSelectedVideos().size();
        boolean hasSelection = n > 0;
        TextView textView = ((ActivitySelectVideoBinding) getBinding()).tvCount;
        textView.setText(getString(R.string.count_file_convert_audio, String.valueOf(n)));
        ((ActivitySelectVideoBinding) getBinding()).btnNext.setEnabled(hasSelection);
        ((ActivitySelectVideoBinding) getBinding()).tvCount.setEnabled(hasSelection);
        ((ActivitySelectVideoBinding) getBinding()).imgCount.setEnabled(hasSelection);
    }

    @Override
    public final void release() {
        // Unlike onResume, this reads the adapter with no early exit, so it throws if initViews
        // never ran.
        VideoListAdapter videoListAdapter = this.adapter;
        if (videoListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        ExoPlayer player = videoListAdapter.player;
        if (player != null) {
            player.release();
        }
        // Clearing the reference makes a second release a no-op instead of releasing the same
        // player twice.
        videoListAdapter.player = null;
    }

    /**
     * Handles a spinner pick: it rebuilds the grid from the chosen album's videos plus native ad
     * slots, swaps in a fresh layout manager and updates the label.
     */
    final class ItemSelectedHandler
    extends Lambda<Unit>
    implements Function4<Integer, Album, Integer, Album, Unit> {
        ItemSelectedHandler() {
            super(4);
        }

        @Override
        public final Unit invoke(Integer oldIndex, Album oldItem, Integer newIndex, Album newItem) {
            // Only the new album is used; the old index and item are ignored.
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            ArrayList videos = new ArrayList<>();
            videos.addAll(newItem.videos);
            MainVideoViewModel mainVideoViewModel = (MainVideoViewModel) viewModel.getValue();
            AppPrefs appPrefs = sharePref;
            if (appPrefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharePref");
            }
            boolean isVip = appPrefs.isVip();
            NativeAdLoader nativeManager = App.Companion.getInstance().nativeManager;
            if (nativeManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nativeManager");
            }
            // The slot list lives in the view model, so it carries over between picks and is only
            // ever added to here.
            ArrayList nativeAds = mainVideoViewModel.mediaListNative;
            // No slots are added for an empty album or when nativeManager.isEmpty() is true.
            if (!videos.isEmpty() && !nativeManager.isEmpty()) {
                // Reserve one to three native ad slots depending on the number of videos
                int size = videos.size();
                // Target slots: size 10 gives 1, size 30 gives 2, size 50 gives 3. With 2 slots
                // already held, a 50-video album adds 1, and a 10-video album gives missing = -1,
                // so the loop adds none.
                int missing = (size >= 22 ? (size < 41 ? 2 : 3) : 1) - nativeAds.size();
                for (int i = 0; i < missing; i++) {
                    nativeAds.add(new NativeProvider());
                }
            }
            // The VIP flag and the current slot list go to insertAds, and its result becomes the
            // adapter's new items.
            ArrayList items = ListUtils.insertAds(videos, isVip, nativeAds);
            // The layout has one span, and the span lookup is built from the mixed list; a new
            // manager is set on each pick.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(SelectVideoActivity.this, 1);
            gridLayoutManager.setSpanSizeLookup(new GridSpanLookup(items));
            ((ActivitySelectVideoBinding) getBinding()).rcvVideo.setLayoutManager(gridLayoutManager);
            VideoListAdapter videoListAdapter = adapter;
            if (videoListAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }
            videoListAdapter.submitList(items);
            ((ActivitySelectVideoBinding) getBinding()).tvLabel.setText(newItem.name);
            return Unit.INSTANCE;
        }
    }

    /**
     * Runs when the spinner popup closes: the drop icon reverts to the down arrow, and the back
     * icon shows close in selection mode or the back arrow otherwise.
     */
    final class DismissHandler
    extends Lambda<Unit>
    implements Function0<Unit> {
        DismissHandler() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            ((ActivitySelectVideoBinding) getBinding()).imgDrop.setImageResource(R.drawable.ic_down);
            VideoListAdapter videoListAdapter = adapter;
            if (videoListAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }
            boolean selectionMode = videoListAdapter.selectionMode;
            ((ActivitySelectVideoBinding) getBinding()).imgBack.setImageResource(selectionMode ? R.drawable.ic_close : R.drawable.ic_back);
            return Unit.INSTANCE;
        }
    }
}
