/*
 * Shows a mixed list of videos and native ad entries, binding each to one item_video layout whose
 * content section or ad card is shown by item type. One ExoPlayer is built lazily on the first
 * video bind and shared by all rows; the PlayerViewHolder callback set in the constructor starts a
 * preview by building a progressive source for a position's video and stops it by clearing the
 * player. selectionMode switches rows between tap-to-open with previews and checkbox selection,
 * with isSelected flags kept on the Video objects and read back by getSelectedVideos. Row taps go
 * through VideoItemClickAction and checkbox clicks through SelectionToggleListener.
 */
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

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.internal.ads.gc1;
import kotlin.collections.CollectionsKt;
import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.base.ads.native_ad.BigNativeNoMediaTemplate;

import databinding.ItemVideoBinding;

import app.ext.ViewExKt;

import model.Video;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import preview.EmptyClickListener;
import preview.PlayerViewHolder;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class VideoListAdapter extends BaseListAdapter {
    /**
     * The constructor overwrites this holder's callback field, so any callback set on it earlier
     * is replaced by this adapter's.
     */
    public final PlayerViewHolder playerHolder;
    /**
     * When true, rows show checkboxes, previews do not start, taps toggle selection, and bindItem
     * keeps existing isSelected flags instead of clearing them.
     */
    public boolean selectionMode;
    /**
     * Null until the first Video row is bound; both preview callbacks check for null, so preview
     * requests before then do nothing.
     */
    public ExoPlayer player;
    /**
     * Created together with player in bindItem and reused by onStartPreview to build each preview
     * source; null until then.
     */
    public DefaultDataSource.Factory dataSourceFactory;
    /**
     * Invoked with the tapped item outside selection mode; null means taps are ignored.
     */
    public kotlin.jvm.functions.Function1<? super Video, kotlin.Unit> onItemClick;
    /**
     * Invoked with the item after its selected flag flips in selection mode; null means only the
     * row view changes.
     */
    public kotlin.jvm.functions.Function1<? super Video, kotlin.Unit> onSelectionChanged;

    public VideoListAdapter(PlayerViewHolder playerHolder) {
        super(0);
        this.playerHolder = playerHolder;
        playerHolder.callback = new PlayerViewHolder.Callback() {
            @Override
            public final void onStopPreview() {
                // Playback is stopped and then the media items cleared; each step checks player
                // separately because no video row may have been bound yet.
                ExoPlayer exoPlayer = VideoListAdapter.this.player;
                if (exoPlayer != null) {
                    exoPlayer.stop();
                }
                // Remove all media items from the player
                ExoPlayer exoPlayer1 = VideoListAdapter.this.player;
                if (exoPlayer1 != null) {
                    exoPlayer1.clearMediaItems();
                }
            }

            @Override
            public final void onStartPreview(int position) {
                // position is checked against both ends of items, so -1 or a position past the end
                // is ignored; for example position 5 with five items fails the size check.
                if (position > -1) {
                    VideoListAdapter adapter = VideoListAdapter.this;
                    if (position < adapter.items.size()) {
                        Object item = adapter.items.get(position);
                        // Ad entries never start a preview, and neither does any item while
                        // selection mode is on.
                        if (item instanceof Video && !adapter.selectionMode) {
                            Video video = (Video) item;
                            DefaultDataSource.Factory factory = adapter.dataSourceFactory;
                            if (factory != null) {
                                // Build a media source for the video
                                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(factory,
                                        new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(video.uri));
                                // A new progressive source is built per preview from the stored
                                // factory, using the video's uri, whereas the thumbnail load uses
                                // its url.
                                ExoPlayer exoPlayer = adapter.player;
                                if (exoPlayer != null) {
                                    // Replace the player's media items with the new source
                                    exoPlayer.addMediaSource(mediaSource);
                                    exoPlayer.setPlayWhenReady(true);
                                    // The listener returns the preview to its start once playback
                                    // ends.
                                    PlayerStateListener listener = new PlayerStateListener(exoPlayer);
                                    exoPlayer.addAnalyticsListener(listener);
                                    ((StyledPlayerView) adapter.playerHolder.previewView
                                            .findViewById(R.id.playerControlView)).setPlayer(adapter.player);
                                    // The shared player is attached to the StyledPlayerView found
                                    // inside the holder's preview view before prepare starts
                                    // loading the added source.
                                    ExoPlayer exoPlayer1 = adapter.player;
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
     * Returns a new list of the Video items whose isSelected is true, in list order; ad entries
     * are skipped and the list is empty when nothing is selected.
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
     * Walks every item, clearing isSelected on each Video whose url passes bg.k_2.a against the
     * given video's url and remembering the last such index; only that index is refreshed. For
     * example, matches at 2 and 7 clear both flags but notify position 7. With no match nothing is
     * notified.
     */
    public final void deselectVideo(Video video) {
        bg.k_2.e(video, "video");
        int index = 0;
        int pos = -1;
        for (Object item : items) {
            int i = index++;
            // The counter turns negative only after passing Integer.MAX_VALUE, and then the walk
            // throws instead of using a wrapped index.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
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

    /**
     * Inflates item_video without attaching it and looks up each required child in turn. missingId
     * is advanced before every lookup, so when one comes back null the exception names exactly
     * that view; for example a missing layoutAd leaves missingId at R.id.layoutAd.
     */
    @Override
    public final ViewBinding createBinding(RecyclerView parent) {
        bg.k_2.e(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        int missingId = R.id.checkVideo;
        CheckBox checkVideo = (CheckBox) ViewBindings.findChildViewById(view, R.id.checkVideo);
        if (checkVideo != null) {
            missingId = R.id.imgVideo;
            AppCompatImageView imgVideo = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgVideo);
            if (imgVideo != null) {
                missingId = R.id.layoutAd;
                CardView layoutAd = (CardView) ViewBindings.findChildViewById(view, R.id.layoutAd);
                if (layoutAd != null) {
                    missingId = R.id.layoutContent;
                    ConstraintLayout layoutContent = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutContent);
                    if (layoutContent != null) {
                        missingId = R.id.layoutSelected;
                        FrameLayout layoutSelected = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layoutSelected);
                        if (layoutSelected != null) {
                            missingId = R.id.nativeAd;
                            BigNativeNoMediaTemplate nativeAd = (BigNativeNoMediaTemplate) ViewBindings.findChildViewById(view,
                                    R.id.nativeAd);
                            if (nativeAd != null) {
                                missingId = R.id.progressBar;
                                SpinKitView progressBar = (SpinKitView) ViewBindings.findChildViewById(view, R.id.progressBar);
                                if (progressBar != null) {
                                    missingId = R.id.tvDuration;
                                    TextView tvDuration = (TextView) ViewBindings.findChildViewById(view, R.id.tvDuration);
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
        // Reached only when one of the lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Binds one row: Video items show the content section and hide the ad card, while other items
     * hide the content and show the ad card.
     */
    @Override
    public final void bindItem(ViewBinding rawBinding, Object data, int index, Context context) {
        ItemVideoBinding binding = (ItemVideoBinding) rawBinding;
        bg.k_2.e(binding, "binding");
        bg.k_2.e(data, "data");

        if (data instanceof Video) {
            ConstraintLayout layoutContent = binding.layoutContent;
            bg.k_2.d(layoutContent, "binding.layoutContent");
            layoutContent.setVisibility(View.VISIBLE);
            CardView layoutAd = binding.layoutAd;
            bg.k_2.d(layoutAd, "binding.layoutAd");
            layoutAd.setVisibility(View.GONE);

            // Lazy creation: the first Video bind builds the data source factory and player from
            // that row's context, and later binds reuse them, so every row shares one player.
            if (player == null) {
                dataSourceFactory = new DefaultDataSource.Factory(context);
                DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory, new DefaultExtractorsFactory());
                player = new ExoPlayer.Builder(context).setMediaSourceFactory(mediaSourceFactory).build();
            }

            ConstraintLayout itemRoot = binding.root;
            itemRoot.setVisibility(View.VISIBLE);
            PlayerViewHolder playerViewHolder = playerHolder;
            // A new touch listener carrying this bind's index is set each time, because a recycled
            // root may now stand for a different position.
            itemRoot.setOnTouchListener(playerViewHolder.new ItemTouchListener(index));
            // setOnClickListener also marks the root clickable; the empty listener is added only
            // when the root has no click listener yet.
            if (!itemRoot.hasOnClickListeners()) {
                itemRoot.setOnClickListener(new EmptyClickListener());
            }

            Video video = (Video) data;
            String duration = gc1.b(video.duration);
            binding.tvDuration.setText(duration);
            // Thumbnails are requested at 128 by 128. ThumbnailLoadListener hides the progress bar
            // when the load ends, loaded or failed.
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
            requestManager.getClass();
            requestManager.load(video.url).override(128, 128)
                    .listener(new ThumbnailLoadListener(binding)).into(binding.imgVideo);

            // Outside selection mode every bound video is forced unselected, so flags left from an
            // earlier selection are cleared as rows are rebound.
            if (!selectionMode) {
                video.isSelected = false;
                binding.checkVideo.setChecked(false);
            }

            FrameLayout layoutSelected = binding.layoutSelected;
            bg.k_2.d(layoutSelected, "binding.layoutSelected");
            // In selection mode this reflects the flag as last toggled, since it was not reset
            // above.
            if (video.isSelected) layoutSelected.setVisibility(View.VISIBLE);
            else layoutSelected.setVisibility(View.GONE);

            CheckBox checkVideo = binding.checkVideo;
            bg.k_2.d(checkVideo, "binding.checkVideo");
            if (selectionMode) {
                checkVideo.setVisibility(View.VISIBLE);
                checkVideo.setChecked(video.isSelected);
            } else {
                checkVideo.setVisibility(View.GONE);
            }

            // Listeners are rebuilt on every bind so they capture the current binding and item,
            // and a recycled row acts on the Video it now shows.
            ViewExKt.setDebouncedClickListener(itemRoot, new VideoItemClickAction(binding, this, data));
            binding.checkVideo.setOnClickListener(new SelectionToggleListener(binding, this, data));
        } else {
            ConstraintLayout layoutContent = binding.layoutContent;
            bg.k_2.d(layoutContent, "binding.layoutContent");
            layoutContent.setVisibility(View.GONE);
            CardView layoutAd = binding.layoutAd;
            bg.k_2.d(layoutAd, "binding.layoutAd");
            layoutAd.setVisibility(View.VISIBLE);
            // A NativeProvider whose ad is not ready hides the whole row.
            if (data instanceof NativeProvider) {
                j7.b_2 nativeAd = ((NativeProvider) data).getNative();
                if (nativeAd == null) {
                    ConstraintLayout itemRoot = binding.root;
                    bg.k_2.d(itemRoot, "binding.root");
                    itemRoot.setVisibility(View.GONE);
                } else {
                    // Shown explicitly because this recycled root may have been hidden by an
                    // earlier bind of an item with no ad.
                    binding.root.setVisibility(View.VISIBLE);
                    BigNativeNoMediaTemplate bigLayout = binding.nativeAd;
                    bigLayout.setNativeAd(nativeAd);
                }
            }

        }
    }
}
