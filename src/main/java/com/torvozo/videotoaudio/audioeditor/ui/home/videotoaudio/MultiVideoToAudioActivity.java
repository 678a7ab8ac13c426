/*
 * Screen that lists the videos queued for batch conversion to audio and lets the user pick one
 * output format for all of them. The rows come from the static ExportQueueManager.pendingVideos
 * list, copied and passed through buildItems, which keeps a growing pool of native ad placeholders
 * and hands it to ListUtils.insertAds to mix them into the list. Choosing a format writes it onto
 * every queued item; removing a video edits the shared queue and then rebuilds the list, the
 * export button state and the format label. The format label, icon and colour always come from
 * updateExtensionView, which shows "custom" when the queue holds mixed sources.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.nativebridge.NativeProvider;

import app.audioplayer.ExtensionPickerClickListener;
import app.audioplayer.MediaPlayerOrConvertListener;
import app.audioplayer.ShareOrExportClickListener;

import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.App;
import com.torvozo.videotoaudio.audioeditor.ui.setting.VipActivity;

import databinding.ActivityMultiVideoToAudioBinding;
import databinding.LayoutAdBannerBinding;

import app.dialog.ExtensionDialog;
import app.dialog.RemoveListConvertDialog;

import app.export3.AssignAudioToEmptySlot;
import app.export3.ExportQueueManager;
import app.export3.MultiVideoBaseActivity;
import app.export3.OpenVideoToAudioAction;
import app.export3.ShareOrPreviewVideoHandler;

import java.util.ArrayList;

import app.media.ConvertOptions;
import app.media.MediaItem;

import app.media2.MediaStoreHelper;

import model.Extensions;
import model.Video;

import app.nativead.NativeAdLoader;

import app.premium.UnlockForFreeDialog;

import app.preview.DispatchClickListener;

import settings.AppPrefs;

import kotlin.text.StringsKt;

import app.util.ListUtils;

import app.media.list.VideoItemAdapter;

/**
 * Of the dialog callbacks, only onUnlockWithPoints (opens the export screen), onCancel (opens the
 * VIP screen) and onDismissed have an effect; onBuyVip, onUnlockConfirmed, onSubscribe and
 * onDialogClosed are empty.
 */
public final class MultiVideoToAudioActivity extends MultiVideoBaseActivity implements ExtensionDialog.Listener, RemoveListConvertDialog.Listener, UnlockForFreeDialog.UnlockForFreeListener {
    public static final int DEFAULT_INDEX = 0;
    public AppPrefs sharePref;
    public VideoItemAdapter adapter;
    /**
     * Starts at the default format; updateExtensionView overwrites it from the queue each time it
     * runs.
     */
    public ConvertOptions selectedExtension = MediaStoreHelper.defaultFormat;
    /**
     * The shown code only adds to this pool, so placeholders created for a long list are kept
     * after videos are removed and are reused on every rebuild.
     */
    public final ArrayList<NativeProvider> placeholderAds = new ArrayList<>();

    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_multi_video_to_audio, null, false);
        // id always holds the view being checked, so the exception below names the first missing
        // view; for example, if btnExport is absent, the message names btnExport.
        int id = R.id.btnAdd;
        LinearLayout btnAdd = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnAdd);
        if (btnAdd != null) {
            id = R.id.btnBack;
            FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btnBack);
            if (btnBack != null) {
                id = R.id.btnExport;
                TextView btnExport = (TextView) ViewBindings.findChildViewById(view, R.id.btnExport);
                if (btnExport != null) {
                    id = R.id.btnExtension;
                    LinearLayout btnExtension = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnExtension);
                    if (btnExtension != null) {
                        id = R.id.imgArrow;
                        AppCompatImageView imgArrow = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgArrow);
                        if (imgArrow != null) {
                            id = R.id.imgBack;
                            // imgBack, layoutHeader, layoutSetup, tvFormatType and tvHeader must
                            // exist, but they are only checked and are not passed to the binding.
                            if (ViewBindings.findChildViewById(view, R.id.imgBack) != null) {
                                id = R.id.imgExtension;
                                AppCompatImageView imgExtension = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgExtension);
                                if (imgExtension != null) {
                                    id = R.id.layoutAdBanner;
                                    View layoutAdBannerView = ViewBindings.findChildViewById(view, R.id.layoutAdBanner);
                                    if (layoutAdBannerView != null) {
                                        LayoutAdBannerBinding layoutAdBanner = LayoutAdBannerBinding.bind(layoutAdBannerView);
                                        id = R.id.layoutHeader;
                                        if (ViewBindings.findChildViewById(view, R.id.layoutHeader) != null) {
                                            id = R.id.layoutSetup;
                                            if (ViewBindings.findChildViewById(view, R.id.layoutSetup) != null) {
                                                id = R.id.rcvVideo;
                                                RecyclerView rcvVideo = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcvVideo);
                                                if (rcvVideo != null) {
                                                    id = R.id.tvExtension;
                                                    TextView tvExtension = (TextView) ViewBindings.findChildViewById(view, R.id.tvExtension);
                                                    if (tvExtension != null) {
                                                        id = R.id.tvFormatType;
                                                        if (ViewBindings.findChildViewById(view, R.id.tvFormatType) != null) {
                                                            id = R.id.tvHeader;
                                                            if (ViewBindings.findChildViewById(view, R.id.tvHeader) != null) {
                                                                // The root view is cast to ConstraintLayout, so the
                                                                // layout's top element must be one.
                                                                return new ActivityMultiVideoToAudioBinding((ConstraintLayout) view, btnAdd,
                                                                        btnBack, btnExport, btnExtension, imgArrow, imgExtension, layoutAdBanner,
                                                                        rcvVideo, tvExtension);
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
        // getResourceName turns the numeric id into its "package:type/name" form for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((ActivityMultiVideoToAudioBinding) getBinding()).btnExport.setEnabled(!ExportQueueManager.pendingVideos.isEmpty());
        adapter = new VideoItemAdapter();
        ((ActivityMultiVideoToAudioBinding) getBinding()).rcvVideo.setAdapter(adapter);
        // The queue is copied into an Object list so ad placeholders can be mixed in without
        // touching the queue itself.
        ArrayList<Object> list = new ArrayList<>(ExportQueueManager.pendingVideos);
        adapter.submitList(buildItems(list, sharePref.isVip()));

        // Each click handler is given this activity so it can act on the screen.
        adapter.onItemClick = new OpenVideoToAudioAction(this);

        adapter.onActionClick = new ShareOrPreviewVideoHandler(this);

        adapter.onAdClick = new AssignAudioToEmptySlot(this);
    }

    @Override
    public void setupObservers() {
        ((ActivityMultiVideoToAudioBinding) getBinding()).btnBack.setOnClickListener(new DispatchClickListener(2, this));

        ((ActivityMultiVideoToAudioBinding) getBinding()).btnExtension.setOnClickListener(new ExtensionPickerClickListener(1, this));

        ((ActivityMultiVideoToAudioBinding) getBinding()).btnAdd.setOnClickListener(new MediaPlayerOrConvertListener(this, 1));

        ((ActivityMultiVideoToAudioBinding) getBinding()).btnExport.setOnClickListener(new ShareOrExportClickListener(this, 1));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onExtensionSelected(ConvertOptions wrapExtension) {
        // The stored choice is replaced as soon as updateExtensionView reads the queue's current
        // format.
        selectedExtension = wrapExtension;

        // Apply to all pending videos
        for (MediaItem mediaItem : ExportQueueManager.pendingVideos) {
            // Every queued item gets the same ConvertOptions instance, so later changes to that
            // object affect all of them.
            mediaItem.audioFile.options = wrapExtension;
        }

        // Update button UI
        updateExtensionView();
        // A full refresh is used because every row's format can change at once.
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onRemoveConfirmed(Video video) {
        // The queue must shrink before the button state and list below are recomputed from it.
        ExportQueueManager.removeVideo(video);

        ((ActivityMultiVideoToAudioBinding) getBinding()).btnExport.setEnabled(!ExportQueueManager.pendingVideos.isEmpty());

        ArrayList<Object> list = new ArrayList<>(ExportQueueManager.pendingVideos);
        // buildItems may add placeholders but never removes them, so a shorter list keeps its
        // earlier ad count.
        adapter.submitList(buildItems(list, sharePref.isVip()));

        // The shared processing flag is set on every removal.
        ExportQueueManager.isProcessing = true;
        // Mixed sources fall back to the default format; otherwise the queue's common format is
        // used, the same rule updateExtensionView applies next.
        selectedExtension = ExportQueueManager.hasMixedSources() ? MediaStoreHelper.defaultFormat : ExportQueueManager.getCurrentAudioInfo();
        updateExtensionView();
    }

    @Override
    public void onBuyVip() {

    }

    @Override
    public void onUnlockConfirmed() {

    }

    @Override
    public void onUnlockWithPoints() {
        startActivity(new Intent(this, ExportMultiVideoToAudioActivity.class));
    }

    @Override
    public void onCancel() {
        startActivity(new Intent(this, VipActivity.class));
    }

    @Override
    public LayoutAdBannerBinding getBannerAd() {
        // Gives the base class the banner container from this layout.
        return ((ActivityMultiVideoToAudioBinding) getBinding()).layoutAdBanner;
    }

    public void updateExtensionView() {
        // With mixed sources, the label shows "custom" with no icon in the primary colour, and the
        // selection resets to the default format.
        if (ExportQueueManager.hasMixedSources()) {
            // Mixed: show custom
            ((ActivityMultiVideoToAudioBinding) getBinding()).tvExtension.setText(getString(R.string.custom));
            ((ActivityMultiVideoToAudioBinding) getBinding()).imgExtension.setVisibility(View.GONE);
            ((ActivityMultiVideoToAudioBinding) getBinding()).tvExtension.setTextColor(ContextCompat.getColor(this, R.color.textPrimary));

            selectedExtension = MediaStoreHelper.defaultFormat;
        } else {
            selectedExtension = ExportQueueManager.getCurrentAudioInfo();
            ((ActivityMultiVideoToAudioBinding) getBinding()).tvExtension.setText(StringsKt.replace(Extensions.getExtensionSuffix(selectedExtension.extension), ".", "", false));

            // An icon value of -1 means the format has no icon, so the image is hidden instead of
            // showing a stale one.
            if (selectedExtension.icon != -1) {
                ((ActivityMultiVideoToAudioBinding) getBinding()).imgExtension.setImageResource(selectedExtension.icon);
                ((ActivityMultiVideoToAudioBinding) getBinding()).imgExtension.setVisibility(View.VISIBLE);
            } else {
                ((ActivityMultiVideoToAudioBinding) getBinding()).imgExtension.setVisibility(View.GONE);
            }

            ((ActivityMultiVideoToAudioBinding) getBinding()).tvExtension.setTextColor(ContextCompat.getColor(this, selectedExtension.special ? R.color.colorSpecial : R.color.textPrimary));
        }
    }

    public ArrayList<Object> buildItems(ArrayList<Object> videos, boolean vipUser) {
        NativeAdLoader nativeManager = App.Companion.getInstance().nativeManager;
        // Placeholders are only created when there are videos and the ad loader is not empty;
        // otherwise the existing pool is passed on unchanged.
        if (!videos.isEmpty() && !nativeManager.isEmpty()) {
            // Number of ad placeholders grows with the list size
            int videoCount = videos.size();
            // The count is capped at three: 5 videos need 1, 22 need 2, 40 need 2, and 41 or 100
            // need 3.
            int neededAds = videoCount < 22 ? 1 : videoCount < 41 ? 2 : 3;

            // This can be zero or negative when the pool already covers the need, and then the
            // loop adds nothing; for example, 3 placeholders and 10 videos give 1 - 3 = -2.
            int missingAds = neededAds - placeholderAds.size();
            for (int i = 0; i < missingAds; i++) {
                placeholderAds.add(new NativeProvider());
            }
        }

        // The raw cast lets the placeholder list be passed where a list of a different element
        // type is expected.
        return ListUtils.insertAds(videos, vipUser, (ArrayList) placeholderAds);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onResume() {
        super.onResume();

        // The queue is a public static list that can change while this screen is hidden, so the
        // label and rows are refreshed on every return.
        updateExtensionView();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSubscribe() {

    }

    @Override
    public void onDialogClosed() {

    }

    @Override
    public void onDismissed() {
        ((ActivityMultiVideoToAudioBinding) getBinding()).imgArrow.setImageResource(R.drawable.ic_down);
    }
}
