/*
 * Shows a large native ad that includes a MediaView. The constructor inflates the layout, whose
 * root must be a NativeAdView, fails fast if any expected child is missing, builds the binding and
 * starts a shimmer. dispatch hides the loading layout and fills the icon, headline, body and
 * call-to-action. It also fills the media view when the ad provides media content. Each filled
 * view is registered on the NativeAdView before the ad itself is set, and the shimmer is stopped
 * last. release calls gone on the ad view, which the next dispatch makes visible again.
 */
package com.torvozo.videotoaudio.audioeditor.base.ads.native_ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.videotoaudio.videotomp3.R
import databinding.BigNativeBinding
import ext.gone
import j7.b_2
import app.nativebridge.NativeEventSink

class BigNativeTemplate(
    context: Context,
    attributeSet: AttributeSet?
) :
    FrameLayout(context, attributeSet), NativeEventSink {
    /**
     * Its root and its nativeAdView refer to the same NativeAdView, so adding root adds the ad
     * view.
     */
    var binding: BigNativeBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With a null parent the root's XML layout attributes are dropped, and addView uses the
        // FrameLayout's default parameters.
        val view = inflater.inflate(R.layout.template_big_native_ad, null, false)

        // Looks up a child view that the layout must contain
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val adBody = requireChild<TextView>(R.id.ad_body)
        val adCallToAction = requireChild<TextView>(R.id.ad_call_to_action)
        val adHeadline = requireChild<TextView>(R.id.ad_headline)
        // These lookups keep no reference; each one only throws NullPointerException with the
        // resource name if the view is missing.
        requireChild<CardView>(R.id.cv_1)
        requireChild<CardView>(R.id.cv_2)
        requireChild<CardView>(R.id.cv_5)
        val cvAd = requireChild<CardView>(R.id.cv_ad)
        val iconView = requireChild<AppCompatImageView>(R.id.icon_view)
        val layoutButtonAd = requireChild<CardView>(R.id.layoutButtonAd)
        requireChild<LinearLayout>(R.id.layout_content)
        val loadingLayout = requireChild<ConstraintLayout>(R.id.loading_layout)
        val mediaView = requireChild<MediaView>(R.id.media_view)
        // A layout whose root is not a NativeAdView makes construction throw ClassCastException.
        val nativeAdView = view as NativeAdView
        val shimmerFrameLayout = requireChild<ShimmerFrameLayout>(R.id.shimmerFrameLayout)
        requireChild<TextView>(R.id.tv_ad)
        binding = BigNativeBinding(
            nativeAdView,
            adBody,
            adCallToAction,
            adHeadline,
            cvAd,
            iconView,
            layoutButtonAd,
            loadingLayout,
            mediaView,
            nativeAdView,
            shimmerFrameLayout
        )

        binding.shimmerFrameLayout.isSelected = false
        binding.shimmerFrameLayout.startShimmer()
        addView(binding.root)
    }

    override fun dispatch(nativeAd: b_2) {
        // Exceptions are printed and swallowed, which can leave the loading layout gone while some
        // assets are still empty.
        try {
            binding.shimmerFrameLayout.isSelected = true
            binding.nativeAdView.visibility = View.VISIBLE
            binding.loadingLayout.visibility = View.GONE

            binding.cvAd.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorAd))
            binding.layoutButtonAd.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorButtonAd
                )
            )

            val icon = nativeAd.d()
            // A missing icon hides the image view without clearing an iconView registered by an
            // earlier call.
            if (icon == null) {
                binding.iconView.visibility = View.GONE

            } else {
                binding.iconView.visibility = View.VISIBLE
                binding.iconView.setImageDrawable(icon.b)
                binding.nativeAdView.iconView = binding.iconView
            }


            binding.headline.text = nativeAd.c()
            binding.nativeAdView.headlineView = binding.headline


            // Null falls back to an empty string before trimming, e.g. " Hi \n" becomes "Hi".
            binding.body.text = (nativeAd.a() ?: "").trim()
            binding.nativeAdView.bodyView = binding.body


            if (nativeAd.b() == null) {
                binding.callToAction.visibility = View.GONE
            } else {
                binding.callToAction.visibility = View.VISIBLE
                binding.callToAction.text = nativeAd.b()
                binding.nativeAdView.callToActionView = binding.callToAction
            }


            // With no result from e(), the media view keeps whatever content it had and is not
            // registered on the ad view.
            nativeAd.e()?.let {
                binding.mediaView.setMediaContent(it)
                binding.nativeAdView.mediaView = binding.mediaView
            }


            // Set after every asset view is registered, so the SDK wires clicks and impressions to
            // those views.
            binding.nativeAdView.setNativeAd(nativeAd)


            binding.shimmerFrameLayout.isSelected = true
            binding.shimmerFrameLayout.stopShimmer()
            binding.shimmerFrameLayout.hideShimmer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Calls gone on the ad view only; the shimmer and the bound text are left as they are.
     */
    override fun release() {
        binding.nativeAdView.gone()
    }

    // Has no effect: the ad is always bound to the template's own ad view.
    fun setBindToView(bindToView: Boolean) {}
}
