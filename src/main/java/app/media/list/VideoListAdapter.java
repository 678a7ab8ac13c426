package app.media.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.nativebridge.NativeProvider;

import app.base.BaseListAdapter;

import b6.l0;
import b6.m0_2;
import b6.s0_2;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.internal.ads.gc1;
import com.google.android.gms.internal.measurement.c1_2;
import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.base.ads.native_ad.BigNativeNoMediaTemplate;

import databinding.ItemVideoBinding;

import app.ext.ViewExKt;

import model.Video;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import p6.v_2;

import preview.EmptyClickListener;
import preview.PlayerViewHolder;

import q6.t0_2;

import y4.d3_2;
import y4.f1_2;
import y4.o1_2;
import y4.o2_2;
import y4.t2_2;
import y4.w0_2;
import y4.x_2;

import z9.e0_2;
import androidx.viewbinding.ViewBinding;

/**
 * Adapter for a mixed list. Video items show a thumbnail and selection state, and every other item
 * shows an ad card. One player is shared by all rows. It is created on the first Video bind, so it
 * stays null until then.
 */
public final class VideoListAdapter extends BaseListAdapter {
    public final PlayerViewHolder playerHolder;
    public boolean selectionMode;
    public w0_2 player;
    public p6.r.a_2 dataSourceFactory;
    public ag.l_2<? super Video, pf.j_2> onItemClick;
    public ag.l_2<? super Video, pf.j_2> onSelectionChanged;

    public VideoListAdapter(PlayerViewHolder playerHolder) {
        super(0);
        this.playerHolder = playerHolder;
        // The callback is installed before any row is bound, while player and dataSourceFactory
        // are still null. Both methods check for null and do nothing in that case.
        playerHolder.callback = new PlayerViewHolder.Callback() {
            @Override
            public final void onStopPreview() {
                w0_2 exoPlayer = VideoListAdapter.this.player;
                if (exoPlayer != null) {
                    exoPlayer.H0();
                    exoPlayer.A.e(1, exoPlayer.i());
                    exoPlayer.C0(null);
                    Object emptyCues = d6.d_2.w;
                    e0_2 emptyList = e0_2.y;
                    long positionUs = exoPlayer.f0.r;
                    exoPlayer.a0 = new d6.d_2(positionUs, emptyList);
                }
                // Remove all media items from the player
                w0_2 exoPlayer1 = VideoListAdapter.this.player;
                if (exoPlayer1 != null) {
                    exoPlayer1.H0();
                    ArrayList holders = exoPlayer1.o;
                    int size = holders.size();
                    // count always equals size, since size can never exceed Integer.MAX_VALUE, so
                    // every holder is removed.
                    int count = Math.min(Integer.MAX_VALUE, size);
                    if (size > 0 && count != 0) {
                        o2_2 playbackInfo = exoPlayer1.f0;
                        int windowIndex = exoPlayer1.setArguments(playbackInfo);
                        long positionMs = exoPlayer1.l0(playbackInfo);
                        d3_2 oldTimeline = playbackInfo.a;
                        int holderCount = holders.size();
                        exoPlayer1.G++;
                        // Removing from the highest index down keeps the lower indices valid. With
                        // 3 holders the loop removes 2, then 1, then 0.
                        for (int i = count - 1; i >= 0; i--) {
                            exoPlayer1.o.remove(i);
                        }
                        exoPlayer1.L = exoPlayer1.L.c(count);
                        ArrayList remaining = exoPlayer1.o;
                        s0_2 shuffleOrder = exoPlayer1.L;
                        t2_2 newTimeline = new t2_2(remaining, shuffleOrder);
                        o2_2 newInfo = exoPlayer1.r0(playbackInfo, newTimeline,
                                exoPlayer1.p0(oldTimeline, newTimeline, windowIndex, positionMs));
                        int state = newInfo.e;
                        // The info is switched with g(4) only when every holder was removed, the
                        // old window index is at or past the end of the new timeline, and the
                        // state is neither 1 nor 4.
                        o2_2 finalInfo = (state != 1 && state != 4 && count > 0 && count == holderCount
                                && windowIndex >= newInfo.a.p()) ? newInfo.g(4) : newInfo;
                        s0_2 shuffleOrder1 = exoPlayer1.L;
                        exoPlayer1.k.B.d(shuffleOrder1, 20, 0, count).a();
                        exoPlayer1.F0(finalInfo, 0, 1, !finalInfo.b.a.equals(exoPlayer1.f0.b.a), 4,
                                exoPlayer1.m0(finalInfo), -1, false);
                    }
                }
            }

            @Override
            public final void onStartPreview(int position) {
                // Negative positions, positions past the end of items, ad items and any position
                // in selection mode start no preview.
                if (position > -1) {
                    VideoListAdapter adapter = VideoListAdapter.this;
                    if (position < adapter.items.size()) {
                        Object item = adapter.items.get(position);
                        if (item instanceof Video && !adapter.selectionMode) {
                            Video video = (Video) item;
                            p6.r.a_2 factory = adapter.dataSourceFactory;
                            // dataSourceFactory is set together with player in bindItem, so no
                            // preview can start before a Video row has been bound.
                            if (factory != null) {
                                // Build a media source for the video
                                e5.f extractorsFactory = new e5.f();
                                m0_2 extractorSupplier = new m0_2(extractorsFactory);
                                Object drmLock = new Object();
                                v_2 loadErrorPolicy = new v_2();
                                o1_2 mediaItem = o1_2.a(video.uri);
                                mediaItem.v.getClass();
                                mediaItem.v.getClass();
                                o1_2.e_2 drmConfiguration = mediaItem.v.w;
                                d5.n_2 drmSessionManager;
                                // The synchronized branch runs only when the item carries a
                                // configuration in v.w and t0_2.a is at least 18. Otherwise
                                // d5.n_2.a is used.
                                if (drmConfiguration != null && t0_2.a >= 18) {
                                    synchronized (drmLock) {
                                        d5.c_2 manager = null;
                                        if (!t0_2.a(drmConfiguration, null)) {
                                            manager = d5.g_2.b(drmConfiguration);
                                        }
                                        manager.getClass();
                                        drmSessionManager = manager;
                                    }
                                } else {
                                    drmSessionManager = d5.n_2.a;
                                }
                                l0 mediaSource = new l0(mediaItem, factory, extractorSupplier, drmSessionManager,
                                        loadErrorPolicy, 1048576);
                                w0_2 exoPlayer = adapter.player;
                                if (exoPlayer != null) {
                                    // Replace the player's media items with the new source
                                    exoPlayer.H0();
                                    List sources = Collections.singletonList(mediaSource);
                                    exoPlayer.H0();
                                    ArrayList holders = exoPlayer.o;
                                    int size = holders.size();
                                    exoPlayer.H0();
                                    q6.a_2.b(size >= 0);
                                    // index equals the current size, so on a non-empty list the
                                    // new source goes after the existing holders. After
                                    // onStopPreview has emptied the list, the x0 branch runs
                                    // instead.
                                    int index = Math.min(size, holders.size());
                                    if (holders.isEmpty()) {
                                        exoPlayer.x0(sources, exoPlayer.g0 == -1);
                                    } else {
                                        o2_2 playbackInfo = exoPlayer.f0;
                                        d3_2 oldTimeline = playbackInfo.a;
                                        exoPlayer.G++;
                                        ArrayList added = exoPlayer.g0(index, sources);
                                        t2_2 newTimeline = new t2_2(exoPlayer.o, exoPlayer.L);
                                        o2_2 newInfo = exoPlayer.r0(playbackInfo, newTimeline,
                                                exoPlayer.p0(oldTimeline, newTimeline, exoPlayer.setArguments(playbackInfo),
                                                        exoPlayer.l0(playbackInfo)));
                                        s0_2 shuffleOrder = exoPlayer.L;
                                        f1_2 internalPlayer = exoPlayer.k;
                                        internalPlayer.getClass();
                                        f1_2.a_2 update = new f1_2.a_2(added, shuffleOrder, -1,
                                                -9223372036854775807L);
                                        internalPlayer.B.d(update, 18, index, 0).a();
                                        exoPlayer.F0(newInfo, 0, 1, false, 5, -9223372036854775807L, -1, false);
                                    }
                                    exoPlayer.z0(true);
                                    // The preview view must contain R.id.playerControlView,
                                    // because the findViewById result below is used without a null
                                    // check.
                                    PlayerStateListener listener = new PlayerStateListener(exoPlayer);
                                    exoPlayer.r.a0(listener);
                                    ((StyledPlayerView) adapter.playerHolder.previewView
                                            .findViewById(R.id.playerControlView)).setPlayer(adapter.player);
                                    w0_2 exoPlayer1 = adapter.player;
                                    if (exoPlayer1 != null) {
                                        exoPlayer1.prepare();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * Returns a new list of the Video items whose isSelected is set, in list order. It is empty
     * when nothing is selected.
     */
    public final ArrayList<Video> getSelectedVideos() {
        ArrayList<Video> result = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof Video && ((Video) item).isSelected) {
                result.add((Video) item);
            }
        }
        return result;
    }

    /**
     * Matches by url, not by identity, so every Video with the same url is cleared. Only the last
     * matching index is passed to z, and when nothing matches no row is refreshed.
     */
    public final void deselectVideo(Video video) {
        bg.k_2.e(video, "video");
        int index = 0;
        int pos = -1;
        for (Object item : items) {
            int i = index++;
            // i only turns negative after index overflows past Integer.MAX_VALUE.
            if (i < 0) {
                c1_2.g();
                throw null;
            }
            if (item instanceof Video) {
                Video v = (Video) item;
                if (bg.k_2.a(v.url, video.url)) {
                    v.isSelected = false;
                    pos = i;
                }
            }
        }
        if (pos > -1) {
            notifyItemChanged(pos);
        }
    }

    @Override
    public final ViewBinding createBinding(RecyclerView parent) {
        bg.k_2.e(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        // missingId always holds the id about to be looked up, so the exception below names the
        // first view absent from item_video.
        int missingId = R.id.checkVideo;
        CheckBox checkVideo = (CheckBox) c1.a_2.e(view, R.id.checkVideo);
        if (checkVideo != null) {
            missingId = R.id.imgVideo;
            AppCompatImageView imgVideo = (AppCompatImageView) c1.a_2.e(view, R.id.imgVideo);
            if (imgVideo != null) {
                missingId = R.id.layoutAd;
                CardView layoutAd = (CardView) c1.a_2.e(view, R.id.layoutAd);
                if (layoutAd != null) {
                    missingId = R.id.layoutContent;
                    ConstraintLayout layoutContent = (ConstraintLayout) c1.a_2.e(view, R.id.layoutContent);
                    if (layoutContent != null) {
                        missingId = R.id.layoutSelected;
                        FrameLayout layoutSelected = (FrameLayout) c1.a_2.e(view, R.id.layoutSelected);
                        if (layoutSelected != null) {
                            missingId = R.id.nativeAd;
                            BigNativeNoMediaTemplate nativeAd = (BigNativeNoMediaTemplate) c1.a_2.e(view,
                                    R.id.nativeAd);
                            if (nativeAd != null) {
                                missingId = R.id.progressBar;
                                SpinKitView progressBar = (SpinKitView) c1.a_2.e(view, R.id.progressBar);
                                if (progressBar != null) {
                                    missingId = R.id.tvDuration;
                                    TextView tvDuration = (TextView) c1.a_2.e(view, R.id.tvDuration);
                                    if (tvDuration != null) {
                                        return new ItemVideoBinding((ConstraintLayout) view, checkVideo, imgVideo,
                                                layoutAd, layoutContent, layoutSelected, nativeAd, progressBar,
                                                tvDuration);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindItem(ViewBinding rawBinding, Object data, int index, Context context) {
        // The cast requires the binding to come from createBinding.
        ItemVideoBinding binding = (ItemVideoBinding) rawBinding;
        bg.k_2.e(binding, "binding");
        bg.k_2.e(data, "data");

        if (data instanceof Video) {
            ConstraintLayout layoutContent = binding.layoutContent;
            bg.k_2.d(layoutContent, "binding.layoutContent");
            layoutContent.setVisibility(0);
            CardView layoutAd = binding.layoutAd;
            bg.k_2.d(layoutAd, "binding.layoutAd");
            layoutAd.setVisibility(8);

            // The player and dataSourceFactory are built once, from the context of the first Video
            // row bound. They are reused for every later row and every preview.
            if (player == null) {
                dataSourceFactory = new p6.r.a_2(context);
                b6.n_2 mediaSourceFactory = new b6.n_2(dataSourceFactory, new e5.f());
                y4.q_2.b_2 playerBuilder = new y4.q_2.b_2(context);
                q6.a_2.d(!playerBuilder.t);
                playerBuilder.d = new x_2(mediaSourceFactory);
                player = playerBuilder.a();
            }

            ConstraintLayout itemRoot = binding.root;
            PlayerViewHolder playerViewHolder = playerHolder;
            // The touch listener captures index at bind time, so it is replaced on every bind to
            // match the row's current position.
            itemRoot.setOnTouchListener(playerViewHolder.new ItemTouchListener(index));
            // setOnClickListener also marks the root clickable. The placeholder is only added when
            // no listener exists yet, and the debounced listener set further down replaces it.
            if (!itemRoot.hasOnClickListeners()) {
                itemRoot.setOnClickListener(new EmptyClickListener());
            }

            Video video = (Video) data;
            String duration = gc1.b(video.duration);
            binding.tvDuration.setText(duration);
            // Thumbnails are requested at 128 by 128. The progress bar is hidden only from
            // ThumbnailLoadListener.b.
            com.bumptech.glide.m_2 requestManager = com.bumptech.glide.b_2.b(context).b(context);
            requestManager.getClass();
            ((com.bumptech.glide.l_2) new com.bumptech.glide.l_2<>(requestManager.u, requestManager, Drawable.class,
                    requestManager.v).G(video.url).l(128, 128))
                    .F(new ThumbnailLoadListener(binding)).D(binding.imgVideo);

            // Outside selection mode the flag is cleared on the Video itself. Leaving selection
            // mode therefore drops each selection as its row is rebound.
            if (!selectionMode) {
                video.isSelected = false;
                binding.checkVideo.setChecked(false);
            }

            FrameLayout layoutSelected = binding.layoutSelected;
            bg.k_2.d(layoutSelected, "binding.layoutSelected");
            // 0 is View.VISIBLE and 8 is View.GONE, as elsewhere in this method.
            if (video.isSelected) layoutSelected.setVisibility(0);
            else layoutSelected.setVisibility(8);

            CheckBox checkVideo = binding.checkVideo;
            bg.k_2.d(checkVideo, "binding.checkVideo");
            if (selectionMode) {
                checkVideo.setVisibility(0);
                checkVideo.setChecked(video.isSelected);
            } else {
                checkVideo.setVisibility(8);
            }

            // Both listeners are attached again on every bind so they act on the item now shown in
            // this recycled row.
            ViewExKt.setDebouncedClickListener(itemRoot, new VideoItemClickAction(binding, this, data));
            binding.checkVideo.setOnClickListener(new SelectionToggleListener(binding, this, data));
        } else {
            ConstraintLayout layoutContent = binding.layoutContent;
            bg.k_2.d(layoutContent, "binding.layoutContent");
            layoutContent.setVisibility(8);
            CardView layoutAd = binding.layoutAd;
            bg.k_2.d(layoutAd, "binding.layoutAd");
            layoutAd.setVisibility(0);
            // Items that are neither Video nor NativeProvider leave the ad card visible but
            // unfilled.
            if (data instanceof NativeProvider) {
                j7.b_2 nativeAd = ((NativeProvider) data).getNative();
                // A provider without a native ad hides the whole row root instead of showing an
                // empty card.
                if (nativeAd == null) {
                    ConstraintLayout itemRoot = binding.root;
                    bg.k_2.d(itemRoot, "binding.root");
                    itemRoot.setVisibility(8);
                } else {
                    BigNativeNoMediaTemplate bigLayout = binding.nativeAd;
                    bigLayout.setNativeAd(nativeAd);
                }
            }

        }
    }
}
