/*
 * Shows an ad banner inside a BannerBinding unless adGate reports a VIP user. loadBanner reveals
 * the root with a shimmer placeholder, works out a width in dp from the container or the screen,
 * derives a capped banner height, then creates an h_2 view inside the shimmer layout and sets that
 * size on it. The listener callbacks d and b later run on the activity's lifecycle scope to stop
 * the shimmer or hide the banner. Each call creates and adds a new h_2 and replaces adSize and
 * adView.
 */
package ads

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ext.setGone
import databinding.BannerBinding
import settings.AppPrefs
import t6.d_2
import t6.f
import t6.g_2
import t6.h_2
import t6.k_2

class BannerHelper(
    private val activity: AppCompatActivity,
    private val adGate: AppPrefs,
) {
    /**
     * lateinit: loadBanner assigns it before anything reads it, so reading it before the first
     * loadBanner call throws.
     */
    private lateinit var adSize: g_2
    private var adView: h_2? = null

    fun loadBanner(binding: BannerBinding) {
        ConsentManager.getInstance(activity)

        // Returning here means a VIP user gets no view, no size computation and no listener at
        // all.
        if (adGate.isVip()) {
            binding.root.visibility = View.GONE
            return
        }

        binding.root.visibility = View.VISIBLE
        binding.shimmerLayout.apply {
            if (!isShimmerVisible) {
                showShimmer(false)
                startShimmer()
            }
        }

        val display = activity.getSystemService(Context.WINDOW_SERVICE)
            .run { (this as WindowManager).defaultDisplay }
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = binding.root.width.toFloat()
        // The width is 0 before the container has been laid out, so the full screen width is used
        // instead; e.g. 1080 px at density 3 gives an adWidth of 360 dp.
        if (adWidthPixels == 0f) adWidthPixels = outMetrics.widthPixels.toFloat()
        val adWidth = (adWidthPixels / density).toInt()
        adSize = g_2.i

        // Anchored adaptive banner size: height scales with width, capped at 15% of the screen height
        val setAdSize = {
            val adClient = e7.g_2.b
            val ctx = activity.applicationContext ?: activity
            val deviceHeight = run {
                val resources: Resources? = ctx.resources
                val displayMetrics = resources?.displayMetrics
                // Height in dp, e.g. 2400 px at density 3 gives 800. If resources, metrics or
                // configuration are missing, deviceHeight becomes -1 and the fixed g_2.k size is
                // used instead.
                if (resources != null && displayMetrics != null && resources.configuration != null) {
                    Math.round(displayMetrics.heightPixels / displayMetrics.density)
                } else {
                    -1
                }
            }
            adSize = if (deviceHeight == -1) {
                g_2.k
            } else {
                val heightPercentage = Math.min(
                    90,
                    Math.round(deviceHeight * 0.15f)
                )
                // For a wide container, adWidth 700 dp is above 655, so the cap is round(700 / 728
                // * 90) = 87.
                val maxAdaptiveHeight =
                    if (adWidth > 655)
                        Math.round(adWidth / 728f * 90)
                    else if (adWidth > 632)
                        81
                    else if (adWidth > 526)
                        Math.round(adWidth / 468f * 60)
                    else if (adWidth > 432)
                        68
                    else
                        Math.round(adWidth / 320f * 50)

                // Example: adWidth 360 dp on an 800 dp tall screen gives heightPercentage min(90,
                // 120) = 90 and maxAdaptiveHeight round(360 / 320 * 50) = 56, so the height is
                // max(min(56, 90), 50) = 56. 50 is the floor whatever the screen.
                var proposed = Math.max(Math.min(maxAdaptiveHeight, heightPercentage), 50)
                g_2(adWidth, proposed)
            }
            adSize.d = true
        }

        setAdSize.invoke()

        adView = h_2(activity).apply {
            setAdListener(object : d_2() {
                override fun d() {
                    // View changes go through lifecycleScope, so they wait until the activity is
                    // at least created.
                    activity.lifecycleScope.launchWhenCreated {
                        binding.shimmerLayout.stopShimmer()
                        binding.shimmerLayout.hideShimmer()
                    }
                }

                // On b the whole banner root is hidden instead of being left as an empty
                // placeholder.
                override fun b(error: k_2) {
                    activity.lifecycleScope.launchWhenCreated {
                        binding.root.setGone()
                        binding.shimmerLayout.stopShimmer()
                        binding.shimmerLayout.hideShimmer()
                    }
                }

                override fun a() {}

                override fun f() {}

                override fun v0() {}
            })
            binding.shimmerLayout.addView(this)
        }

        adView?.apply {
            setAdUnitId("ca-app-pub-0000000000000000/0000000000")
            setAdSize(adSize)
            a(f(f.a_2()))
        }

    }
}
