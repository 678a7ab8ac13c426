/*
 * Adapter whose rows hold either a MediaItem or a NativeProvider. Both share one
 * item_video_convert layout that contains a content section and an ad section. bindItem shows the
 * section that matches the data type and hides the other one. Media rows get a Glide thumbnail, an
 * extension icon and label, the name, the duration and a readable size. Ad rows get the provider's
 * native ad. Row taps reach onItemClick through ItemClickListener, the delete button reaches
 * onActionClick through ItemSecondaryClickListener, and onAdClick is called whenever an ad is
 * bound. Data of any other type leaves the row unchanged.
 */
package app.media.list;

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
import androidx.viewbinding.ViewBinding;

import app.base.BaseListAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.ads.gc1;
import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.base.ads.native_ad.SmallNativeNoMediaTemplate;

import databinding.ItemVideoConvertBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.media.MediaItem;

import model.Extensions;
import model.Video;

import app.nativebridge.NativeProvider;

import java.util.Arrays;
import java.util.Objects;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

public final class VideoItemAdapter extends BaseListAdapter {
    /**
     * Receives the row's data when a media row is tapped; it is read when the click happens, so
     * setting it after binding still works.
     */
    public Function1<? super MediaItem, Unit> onItemClick;
    /**
     * Receives the row's data when a media row's btnDelete is tapped.
     */
    public Function1<? super MediaItem, Unit> onActionClick;
    /**
     * Called from bindItem each time an ad row binds with a non-null ad, so it fires on every
     * rebind and not on a user tap.
     */
    public Function1<? super j7.b_2, Unit> onAdClick;

    @Override
    public final void bindItem(ViewBinding binding, Object obj, int i, Context context) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(obj, "data");
        ItemVideoConvertBinding b = (ItemVideoConvertBinding) binding;
        // One recycled view serves both kinds of row, so each branch sets the visibility of both
        // sections; otherwise a reused row could show content and ad together.
        boolean isMediaItem = obj instanceof MediaItem;
        View layoutAd = b.layoutAd;
        View layoutContent = b.layoutContent;
        if (isMediaItem) {
            Intrinsics.checkNotNullExpressionValue(layoutContent, "binding.layoutContent");
            layoutContent.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNullExpressionValue(layoutAd, "binding.layoutAd");
            layoutAd.setVisibility(View.GONE);
            RequestManager requestManager = Glide.with(context);
            MediaItem item = (MediaItem) obj;
            Video video = item.video;
            String imageUrl = video.url;
            Objects.requireNonNull(requestManager);
            // The thumbnail comes from video.url, decoded at 128x128 and centre-cropped, and
            // ic_no_image is shown while it loads.
            RequestBuilder request = requestManager.load(imageUrl).override(128, 128).centerCrop();
            RequestBuilder placeholderRequest = (RequestBuilder) request.placeholder(R.drawable.ic_no_image);
            placeholderRequest.into(b.imgItem);
            int icon = item.audioFile.options.iconRes;
            AppCompatImageView imgExtension = b.imgExtension;
            // -1 means the format has no icon, and the view is then hidden; otherwise it is made
            // visible again, because a recycled view may have been hidden earlier.
            if (icon != -1) {
                imgExtension.setImageResource(icon);
                imgExtension.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.checkNotNullExpressionValue(imgExtension, "binding.imgExtension");
                imgExtension.setVisibility(View.GONE);
            }
            // The extension label uses colorSpecial for special formats and textSecondary for all
            // others.
            boolean shouldConvert = item.audioFile.options.special;
            TextView tvExtension = b.tvExtension;
            int textColorRes = shouldConvert ? R.color.colorSpecial : R.color.textSecondary;
            int color = ContextCompat.getColor(context, textColorRes);
            tvExtension.setTextColor(color);
            String videoName = video.name;
            TextView nameTv = b.tvName;
            nameTv.setText(videoName);
            String durationStr = gc1.b(video.duration);
            TextView durationTv = b.tvDuration;
            durationTv.setText(durationStr);

            // Sizes use 1024-based units. From 1 GB up they show one decimal in GB. For MB and KB
            // they show one decimal up to 100 units and none above that; below 1024 they show
            // plain bytes. For example, 157286400 bytes is 150 MB, which is over 100, so it shows
            // "150 MB", and 1536 bytes shows "1.5 KB". String.format uses the default locale, so
            // the decimal separator can be a comma.
            long vol = video.size;
            long kb = 1024L;
            long mb = kb * 1024L;
            // mb * kb is 1073741824.
            long gb = mb * kb;
            String formatSize = vol >= gb ?
                String.format("%.1f GB", Arrays.copyOf(new Object[]{Float.valueOf((float) vol / (float) gb)}, 1)) :
                (vol >= mb ?
                    String.format((float) vol / (float) mb > 100 ? "%.0f MB" : "%.1f MB", Arrays.copyOf(new Object[]{Float.valueOf((float) vol / (float) mb)}, 1)) :
                    ((vol >= kb) ?
                        String.format((float) vol / (float) kb > 100.0F ? "%.0f KB" : "%.1f KB", Arrays.copyOf(new Object[]{Float.valueOf((float) vol / (float) kb)}, 1)) :
                        String.format("%d B", Arrays.copyOf(new Object[]{Long.valueOf(vol)}, 1))));
            Intrinsics.checkNotNullExpressionValue(formatSize, "format(format, *args)");
            b.tvSize.setText(formatSize);

            String fileExtencion = item.audioFile.options.format;
            String exeExtencion = Extensions.getExtensionSuffix(fileExtencion);
            TextView extensionTv = b.tvExtension;
            // Every dot is removed from the suffix that Extensions returns, so a suffix ".mp3"
            // would show as "mp3".
            String toExtension = StringsKt.replace(exeExtencion, ".", "", false);

            extensionTv.setText(toExtension);

            // Both listeners hold obj, so each rebind replaces them with listeners for the row's
            // current item.
            ItemClickListener clickListener = new ItemClickListener(this, obj);
            ConstraintLayout root = b.root;
            root.setOnClickListener(clickListener);

            ItemSecondaryClickListener secondaryClick = new ItemSecondaryClickListener(this, obj);
            b.btnDelete.setOnClickListener(secondaryClick);
        } else if (obj instanceof NativeProvider) {
            Intrinsics.checkNotNullExpressionValue(layoutAd, "binding.layoutAd");
            layoutAd.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNullExpressionValue(layoutContent, "binding.layoutContent");
            layoutContent.setVisibility(View.GONE);
            j7.b_2 ads = ((NativeProvider) obj).getNative();
            // If the provider has no native ad, the ad section stays visible but is not filled,
            // and onAdClick is not called.
            if (ads != null) {
                b.itemAd.setNativeAd(ads);
                Function1<? super j7.b_2, Unit> onAdClick = this.onAdClick;
                if (onAdClick != null) {
                    onAdClick.invoke(ads);
                }
            }
        }
    }

    @Override
    public final ViewBinding createBinding(RecyclerView rv) {
        Intrinsics.checkNotNullParameter(rv, "parent");
        // Inflated without attaching so that the RecyclerView adds it; each child view looked up
        // here is checked, and a missing one throws a NullPointerException with its resource name.
        View inflater = LayoutInflater.from(rv.getContext()).inflate(R.layout.item_video_convert, rv, false);
        FrameLayout btnDelete = (FrameLayout) ViewBindings.findChildViewById(inflater, R.id.btnDelete);
        if (btnDelete == null) {
            int id = R.id.btnDelete;
            throw new NullPointerException("Missing required view with ID: ".concat(inflater.getResources().getResourceName(id)));
        }
        FrameLayout btnEdit = (FrameLayout) ViewBindings.findChildViewById(inflater, R.id.btnEdit);
        if (btnEdit == null) {
            int id = R.id.btnEdit;
            throw new NullPointerException("Missing required view with ID: ".concat(inflater.getResources().getResourceName(id)));
        }
        CardView cvIcon = (CardView) ViewBindings.findChildViewById(inflater, R.id.cvIcon);
        if (cvIcon == null) {
            int id = R.id.cvIcon;
            throw new NullPointerException("Missing required view with ID: ".concat(inflater.getResources().getResourceName(id)));
        }
        AppCompatImageView imgExtension = (AppCompatImageView) ViewBindings.findChildViewById(inflater, R.id.imgExtension);
        if (imgExtension == null) {
            int id = R.id.imgExtension;
            throw new NullPointerException("Missing required view with ID: ".concat(inflater.getResources().getResourceName(id)));
        }
        AppCompatImageView imgItem = (AppCompatImageView) ViewBindings.findChildViewById(inflater, R.id.imgItem);
        if (imgItem == null) {
            int id = R.id.imgItem;
            throw new NullPointerException("Missing required view with ID: ".concat(inflater.getResources().getResourceName(id)));
        }
        SmallNativeNoMediaTemplate itemAd = (SmallNativeNoMediaTemplate) ViewBindings.findChildViewById(inflater, R.id.itemAd);
        if (itemAd == null) {
            int id = R.id.itemAd;
            throw new NullPointerException("Missing required view with ID: ".concat(inflater.getResources().getResourceName(id)));
        }
        FrameLayout layoutAd = (FrameLayout) ViewBindings.findChildViewById(inflater, R.id.layoutAd);
        if (layoutAd == null) {
            int id = R.id.layoutAd;
            throw new NullPointerException("Missing required view with ID: ".concat(inflater.getResources().getResourceName(id)));
        }
        ConstraintLayout layoutContent = (ConstraintLayout) ViewBindings.findChildViewById(inflater, R.id.layoutContent);
        if (layoutContent == null) {
            int id = R.id.layoutContent;
            throw new NullPointerException("Missing required view with ID: ".concat(inflater.getResources().getResourceName(id)));
        }
        TextView tvDuration = (TextView) ViewBindings.findChildViewById(inflater, R.id.tvDuration);
        if (tvDuration == null) {
            int id = R.id.tvDuration;
            throw new NullPointerException("Missing required view with ID: ".concat(inflater.getResources().getResourceName(id)));
        }
        TextView tvExtension = (TextView) ViewBindings.findChildViewById(inflater, R.id.tvExtension);
        if (tvExtension == null) {
            int id = R.id.tvExtension;
            throw new NullPointerException("Missing required view with ID: ".concat(inflater.getResources().getResourceName(id)));
        }
        TextView tvName = (TextView) ViewBindings.findChildViewById(inflater, R.id.tvName);
        if (tvName == null) {
            int id = R.id.tvName;
            throw new NullPointerException("Missing required view with ID: ".concat(inflater.getResources().getResourceName(id)));
        }
        TextView tvSize = (TextView) ViewBindings.findChildViewById(inflater, R.id.tvSize);
        if (tvSize == null) {
            int id = R.id.tvSize;
            throw new NullPointerException("Missing required view with ID: ".concat(inflater.getResources().getResourceName(id)));
        }
        return new ItemVideoConvertBinding((ConstraintLayout) inflater, btnDelete, btnEdit, imgExtension, imgItem, itemAd, layoutAd, layoutContent, tvDuration, tvExtension, tvName, tvSize);
    }

    public VideoItemAdapter() {
        super(0);
    }
}
