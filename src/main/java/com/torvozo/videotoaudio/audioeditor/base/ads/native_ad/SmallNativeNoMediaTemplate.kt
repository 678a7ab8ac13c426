/*
 * Shows a small native ad without media, following the same steps as the large no-media template.
 * The constructor inflates the layout, requires every listed child to exist, wraps them in a
 * binding, makes the NativeAdView visible and starts the shimmer placeholder. dispatch, also
 * reached through setNativeAd and bind, hides the loading layout, colours the cards and fills the
 * icon, headline, body and call-to-action. It registers those views before passing the ad to the
 * NativeAdView and stopping the shimmer. release calls gone on the ad view, and a later dispatch
 * turns it back to VISIBLE.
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
import databinding.SmallNativeNoMediaBinding
import ext.gone
import j7.b_2
import app.nativebridge.NativeEventSink

class SmallNativeNoMediaTemplate(
    context: Context,
    attributeSet: AttributeSet?
) :
    FrameLayout(context, attributeSet), NativeEventSink {
    /**
     * Built so that its root and its nativeAdView are one NativeAdView object.
     */
    val binding: SmallNativeNoMediaBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // No parent is given, so XML layout attributes on the root are ignored and the
        // FrameLayout's default parameters apply after addView.
        val view = inflater.inflate(R.layout.template_small_native_ad_no_media, null, false)

        // Looks up a child view that the layout must contain
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val adBody = requireChild<TextView>(R.id.ad_body)
        val adCallToAction = requireChild<TextView>(R.id.ad_call_to_action)
        val adHeadline = requireChild<TextView>(R.id.ad_headline)
        // Discarded lookups serve only as presence checks; a missing view throws
        // NullPointerException naming its resource.
        requireChild<CardView>(R.id.cv1)
        requireChild<CardView>(R.id.cv2)
        requireChild<CardView>(R.id.cv3)
        requireChild<CardView>(R.id.cv4)
        val cvAd = requireChild<CardView>(R.id.cv_ad)
        val iconView = requireChild<AppCompatImageView>(R.id.icon_view)
        val layoutAdLoading = requireChild<ConstraintLayout>(R.id.layoutAdLoading)
        val layoutButtonAd = requireChild<CardView>(R.id.layoutButtonAd)
        requireChild<LinearLayout>(R.id.layoutContent)
        requireChild<LinearLayout>(R.id.layoutTitle)
        requireChild<MediaView>(R.id.media_view)
        // Throws ClassCastException unless the inflated root is a NativeAdView.
        val nativeAdView = view as NativeAdView
        val shimmerFrameLayout = requireChild<ShimmerFrameLayout>(R.id.shimmerFrameLayout)
        requireChild<TextView>(R.id.tv_ad)
        binding = SmallNativeNoMediaBinding(
            nativeAdView,
            adBody,
            adCallToAction,
            adHeadline,
            cvAd,
            iconView,
            layoutAdLoading,
            layoutButtonAd,
            nativeAdView,
            shimmerFrameLayout
        )

        // The placeholder shimmer keeps running until a dispatch completes without throwing.
        binding.shimmerFrameLayout.isSelected = false
        binding.shimmerFrameLayout.startShimmer()
        binding.nativeAdView.visibility = View.VISIBLE
        addView(binding.nativeAdView)
    }

    override fun dispatch(nativeAd: b_2) {
        val nativeAdView = binding.nativeAdView
        val adBody = binding.body
        val adTitle = binding.headline
        val shimmerFrameLayout = binding.shimmerFrameLayout
        // Failures are printed and swallowed, so a partial bind leaves the loading layout gone and
        // later fields unset.
        try {
            nativeAdView.visibility = View.VISIBLE
            binding.layoutAdLoading.visibility = View.GONE

            shimmerFrameLayout.isSelected = true
            binding.cvAd.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorAd))
            binding.layoutButtonAd.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorButtonAd
                )
            )
            val icon = nativeAd.d()
            val adIcon = binding.iconView
            // When there is no icon the image view is hidden, and any iconView registered by a
            // previous dispatch stays in place.
            if (icon == null) {
                adIcon.visibility = View.GONE
            } else {
                adIcon.visibility = View.VISIBLE
                adIcon.setImageDrawable(icon.b)
                nativeAdView.iconView = adIcon
            }
            adTitle.text = nativeAd.c()
            nativeAdView.headlineView = adTitle

            // Null turns into an empty string before trim, so "\tOpen app " becomes "Open app".
            adBody.text = (nativeAd.a() ?: "").trim()
            nativeAdView.bodyView = adBody
            val callToAction = binding.callToAction
            // A null result hides the button and leaves it unregistered; otherwise b() is called a
            // second time for the text.
            if (nativeAd.b() == null) {
                callToAction.visibility = View.GONE
            } else {
                callToAction.visibility = View.VISIBLE
                callToAction.text = nativeAd.b()
                nativeAdView.callToActionView = callToAction
            }

            // Runs after the asset views are assigned, so the SDK's click and impression tracking
            // covers them.
            nativeAdView.setNativeAd(nativeAd)
            shimmerFrameLayout.isSelected = true
            shimmerFrameLayout.stopShimmer()
            shimmerFrameLayout.hideShimmer()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Nothing but the ad view's visibility is changed through gone; the bound content is kept.
     */
    override fun release() {
        binding.nativeAdView.gone()
    }

    // Second names the screens and list adapters call
    fun setNativeAd(nativeAd: b_2) = dispatch(nativeAd)

    /**
     * The cast happens outside dispatch's try block, so an argument that is not a b_2 throws
     * ClassCastException to the caller.
     */
    fun bind(nativeAd: app.ads.NativeAd) = dispatch(nativeAd as b_2)
}
