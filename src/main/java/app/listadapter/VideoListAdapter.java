/*
 * Binds a mixed list of Video rows and native ad rows into one item layout. Each row shows either
 * the content layout, with a thumbnail and duration, or the ad layout. Video rows get a debounced
 * VideoPopupAction on the more button and a VideoClickListener on the whole row, both reporting
 * through the adapter's callback fields. Ad rows bind the provider's native ad and pass it to
 * adClickListener. createBinding builds the view binding and fails fast when the layout lacks a
 * required view.
 */
package app.listadapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.NativeAd;
import app.base.BaseListAdapter;
import androidx.viewbinding.ViewBinding;
import app.databinding.ItemMyVideoBinding;
import app.ext.ViewExKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.nativebridge.NativeProvider;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.ads.gc1;
import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.base.ads.native_ad.BigNativeNoMediaTemplate;

import model.Video;

import kotlin.Unit;

public final class VideoListAdapter extends BaseListAdapter {
    /**
     * Receives the video and the row's layoutPopup view when the more button is tapped.
     */
    public Function2<? super Video, ? super View, Unit> popupListener;
    /**
     * Receives the video when the row's root view is tapped.
     */
    public Function1<? super Video, Unit> itemClickListener;
    /**
     * Invoked with the native ad on every bind of an ad row, not on a tap.
     */
    public Function1<? super NativeAd, Unit> adClickListener;
    @Override
    public void bindItem(ViewBinding binding, Object data, int position, Context context) {
        ItemMyVideoBinding b = (ItemMyVideoBinding)binding;
        Intrinsics.checkNotNullParameter(b, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        ConstraintLayout contentLayout = b.layoutContent;
        Intrinsics.checkNotNullExpressionValue(contentLayout, "binding.layoutContent");
        // Every non-Video item shows the ad layout, even when it is not a NativeProvider; in that
        // case the ad layout stays as last bound.
        if (data instanceof Video) {
            contentLayout.setVisibility(View.VISIBLE);
            ConstraintLayout adContent = b.layoutAd;
            Intrinsics.checkNotNullExpressionValue(adContent, "binding.layoutAd");
            adContent.setVisibility(View.GONE);
            Video videoData = (Video) data;
            String duration = gc1.b(videoData.duration);
            b.tvDuration.setText(duration);
            // Glide.with(context) ties the load to that context's lifecycle. The 256x256 override
            // decodes a small image instead of full size, ic_no_image shows while loading, and
            // into() on a recycled ImageView cancels its earlier load.
            RequestManager requestManager = Glide.with(context);
            requestManager.load(videoData.url).override(256, 256).placeholder(R.drawable.ic_no_image).into(b.imgVideo);
            FrameLayout popup = b.btnMore;
            Intrinsics.checkNotNullExpressionValue(popup, "binding.btnMore");
            ViewExKt.setDebouncedClickListener(popup, new VideoPopupAction(this, data, b));
            // The handler is set on the root, so a tap anywhere on the row, outside views with
            // their own click handlers, reports the video.
            VideoClickListener Listener = new VideoClickListener(this, data);
            b.root.setOnClickListener(Listener);
        } else {
            contentLayout.setVisibility(View.GONE);
            ConstraintLayout constraintLayout2 = b.layoutAd;
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.layoutAd");
            constraintLayout2.setVisibility(View.VISIBLE);
            if (data instanceof NativeProvider) {
                NativeAd nativeAd = ((NativeProvider) data).getNative();
                if (nativeAd != null) {
                    // When getNative returns null, nothing is bound and adClickListener is not
                    // called.
                    b.nativeAd.bind(nativeAd);
                    Function1 Listener2 = this.adClickListener;
                    if (Listener2 != null) {
                        Listener2.invoke(nativeAd);
                    }
                }
            }
        }
    }

    @Override
    public ViewBinding createBinding(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_video, parent, false);
        // As in the audio adapter, i tracks the ID being looked up, so the exception names the
        // first missing view. For example, a layout without nativeAd stops at that check with i
        // set to R.id.nativeAd.
        int i = R.id.btnMore;
        FrameLayout imageButton = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btnMore);
        if (imageButton != null) {
            i = R.id.imgVideo;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgVideo);
            if (imageView != null) {
                i = R.id.layoutAd;
                ConstraintLayout adLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutAd);
                if (adLayout != null) {
                    i = R.id.layoutContent;
                    ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutContent);
                    if (contentLayout != null) {
                        i = R.id.layoutDuration;
                        CardView durationCard = (CardView) ViewBindings.findChildViewById(view, R.id.layoutDuration);
                        if (durationCard != null) {
                            i = R.id.layoutPopup;
                            FrameLayout popup = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layoutPopup);
                            if (popup != null) {
                                i = R.id.nativeAd;
                                BigNativeNoMediaTemplate template = (BigNativeNoMediaTemplate) ViewBindings.findChildViewById(view, R.id.nativeAd);
                                if (template != null) {
                                    i = R.id.tvDuration;
                                    TextView durationText = (TextView) ViewBindings.findChildViewById(view, R.id.tvDuration);
                                    if (durationText != null)
                                        return new ItemMyVideoBinding((ConstraintLayout) view, imageButton, imageView, adLayout, contentLayout, popup, template, durationText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the message carries that view's full resource name.
        String resName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    public VideoListAdapter() {
        super(0);
    }
}
