/*
 * Binds a mixed list of Audio items and NativeProvider ad slots into one row layout that holds
 * both an audio card and an ad container. createBinding inflates that layout and resolves its
 * views by ID, and bindItem uses the item's type to decide which container is visible. Audio rows
 * fill in name, duration and thumbnail, and their clicks reach clickListener through ClickLambda.
 * Ad rows hand the provider's native ad to the template, or hide the whole row when the provider
 * has none.
 */
package ui.adapters;

import j7.b_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;
import app.ext.ViewExKt;
import app.nativebridge.NativeProvider;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.internal.ads.gc1;
import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.base.ads.native_ad.SmallNativeNoMediaTemplate;
import com.torvozo.videotoaudio.audioeditor.ui.utils.BindThumbHelper;

import databinding.ItemAudioBinding;

import kotlin.jvm.functions.Function1;

import model.Audio;

import kotlin.Unit;

import androidx.viewbinding.ViewBindings;

public final class AudioAdapter extends BaseListAdapter {
    /**
     * The listener is read when a row is clicked, not when it is bound, so it may be set or
     * replaced after rows exist. While it is null, clicks do nothing.
     */
    public Function1<? super Audio, Unit> clickListener;
    public final BindThumbHelper thumbHelper;

    public AudioAdapter(LifecycleOwner lifecycleOwner) {
        super(0);
        // Thumbnail loading is tied to the lifecycle owner passed in.
        this.thumbHelper = new BindThumbHelper(lifecycleOwner);
    }

    @Override
    public final ViewBinding createBinding(RecyclerView viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        // Inflated against the parent so it gets layout params, but not attached, because
        // RecyclerView attaches item views itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_audio, viewGroup, false);
        // i always holds the ID currently being looked up, so when a lookup returns null the
        // exception below names that view. For example, if tvDuration is missing, i is
        // R.id.tvDuration when the chain falls through.
        int i = R.id.imgMusic;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.imgMusic);
        if (appCompatImageView != null) {
            i = R.id.itemAd;
            SmallNativeNoMediaTemplate smallNativeNoMediaTemplate = (SmallNativeNoMediaTemplate) ViewBindings.findChildViewById(inflate, R.id.itemAd);
            if (smallNativeNoMediaTemplate != null) {
                i = R.id.layoutAd;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.layoutAd);
                if (frameLayout != null) {
                    i = R.id.layoutContent;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.layoutContent);
                    if (cardView != null) {
                        i = R.id.layoutImg;
                        CardView cardView2 = (CardView) ViewBindings.findChildViewById(inflate, R.id.layoutImg);
                        if (cardView2 != null) {
                            i = R.id.tvDuration;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDuration);
                            if (textView != null) {
                                i = R.id.tvName;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvName);
                                if (textView2 != null) {
                                    // Reached only when every looked-up view is present.
                                    return new ItemAudioBinding((ConstraintLayout) inflate, appCompatImageView, smallNativeNoMediaTemplate, frameLayout, cardView, textView, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindItem(ViewBinding viewBinding, Object data, int position, Context context) {
        ItemAudioBinding binding = (ItemAudioBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        // Each branch sets the visibility of both containers and of the root explicitly, because
        // rows are recycled. A row last used for an empty ad slot would otherwise stay GONE when
        // reused for audio. Data of any other type leaves the views as they were.
        if (data instanceof Audio) {
            View cardView = binding.layoutContent;
            Intrinsics.checkNotNullExpressionValue(cardView, "binding.layoutContent");
            cardView.setVisibility(View.VISIBLE);
            binding.root.setVisibility(View.VISIBLE);
            View frameLayout = binding.layoutAd;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layoutAd");
            frameLayout.setVisibility(View.GONE);
            Audio audio = (Audio) data;
            // The duration text is whatever gc1.b returns for audio.duration.
            String d = gc1.b(audio.duration);
            binding.tvDuration.setText(d);

            String name = audio.name;
            binding.tvName.setText(name);

            AppCompatImageView appCompatImageView2 = binding.imgMusic;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "binding.imgMusic");
            thumbHelper.bindThumb(context, appCompatImageView2, audio, R.drawable.ic_audio_thumb);
            View constraintLayout = binding.root;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
            // A new ClickLambda is created on each bind and captures this row's current item, so a
            // recycled row reports its latest data.
            ClickLambda clickLambda = new ClickLambda(this, data);

            ViewExKt.setDebouncedClickListener(constraintLayout, clickLambda);
        } else if (data instanceof NativeProvider) {
            View frameLayout2 = binding.layoutAd;
            Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.layoutAd");
            frameLayout2.setVisibility(View.VISIBLE);
            View cardView2 = binding.layoutContent;
            Intrinsics.checkNotNullExpressionValue(cardView2, "binding.layoutContent");
            cardView2.setVisibility(View.GONE);

            // When the provider has no native ad, the whole row is hidden and the template is left
            // untouched.
            b_2 nativeAd = ((NativeProvider) data).getNative();
            if (nativeAd == null) {
                View constraintLayout2 = binding.root;
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.root");
                constraintLayout2.setVisibility(View.GONE);
                return;
            }
            // Made visible again in case this recycled row was hidden by an earlier empty ad slot.
            binding.root.setVisibility(View.VISIBLE);
            binding.itemAd.setNativeAd(nativeAd);
        }
    }
}
