/*
 * Runs a full-screen countdown, then loads and shows a rewarded ad and reports the reward to the
 * host according to the unlock mode. initViews reads the mode, registers rewardCallback on the ad
 * loader and starts the countdown on a main-thread handler. When the countdown runs out it calls
 * loadAd and starts checkTask, which polls once a second until the ad is ready or the wait runs
 * out. rewardCallback swaps the content for the loading layout while the ad is open, and setMuted
 * maps the mode to a listener call before dismissing. onViewDestroyed clears both handlers, and
 * onPause and onResume decide whether waiting time is counted.
 */
package app.premium

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ads.rewarded.ActivityAdLoader
import app.databinding.DialogUnlockForFreeBinding
import app.ext.setInvisible
import app.ext.setVisible
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.gms.internal.ads.pp0
import com.videotoaudio.videotomp3.R
import preview.events.AdEventListener

open class UnlockForFreeDialog : BaseHiltFragment<ViewBinding>() {

    // Listener to communicate back to the opener; its callbacks are UnlockCallbacks' (each optional)
    interface Listener : UnlockCallbacks

    interface UnlockForFreeListener : Listener

    /**
     * Found in onAttach, first from the parent fragment and then from the activity, and it must
     * implement UnlockForFreeListener. Otherwise it stays null and setMuted reports nothing.
     */
    @JvmField var listener: Listener? = null
    /**
     * Shown plus one, so the label counts 5, 4, 3, 2, 1. The ad load starts on the next tick,
     * about five seconds after initViews.
     */
    private var countdownSeconds = 4
    /**
     * Milliseconds of ad-load waiting counted by checkTask, only while the fragment is resumed.
     */
    private var elapsedMillis = 0
    /**
     * Must be assigned before initViews, which registers the callback on it. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var rewardHelper: ActivityAdLoader
    /**
     * Chooses which listener method setMuted calls. It defaults to 1 when no argument is given.
     */
    private var unlockMode: Int = 1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = parentFragment as UnlockForFreeListener
        } catch (e: Exception) {
            try {
                listener = context as UnlockForFreeListener
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }

    override fun isFullScreen(): Boolean = true
    override fun createBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.dialog_unlock_for_free, null, false)
        // Every view is required; the first missing one fails with its resource name
        val btnClose = root.findViewById<FrameLayout?>(R.id.btnClose)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btnClose))
        val btnHide = root.findViewById<FrameLayout?>(R.id.btnHide)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btnHide))
        val btnVip = root.findViewById<ConstraintLayout?>(R.id.btnVip)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btnVip))
        val imgVip = root.findViewById<AppCompatImageView?>(R.id.imgVip)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.imgVip))
        val layoutContent = root.findViewById<ConstraintLayout?>(R.id.layoutContent)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.layoutContent))
        val layoutHeader = root.findViewById<ConstraintLayout?>(R.id.layoutHeader)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.layoutHeader))
        val layoutLoading = root.findViewById<ConstraintLayout?>(R.id.layoutLoading)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.layoutLoading))
        val progressBar = root.findViewById<SpinKitView?>(R.id.progressBar)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.progressBar))
        val tvDes = root.findViewById<TextView?>(R.id.tvDes)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tvDes))
        val tvStartTime = root.findViewById<TextView?>(R.id.tvStartTime)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tvStartTime))
        val tvVip1 = root.findViewById<TextView?>(R.id.tvVip1)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tvVip1))
        val tvVip2 = root.findViewById<TextView?>(R.id.tvVip2)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tvVip2))

        return DialogUnlockForFreeBinding(
            root as ConstraintLayout,
            btnClose,
            btnHide,
            btnVip,
            layoutContent,
            layoutLoading,
            tvStartTime,
            tvVip2,
        )
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // read unlock mode if provided
        unlockMode = arguments?.getInt(ARG_MODE_UNLOCK, 1) ?: 1
        // Registered before the countdown is posted, so the callback is in place before the
        // countdown reaches loadAd.
        getRewardHelper().setListener(rewardCallback)
        handler.post(
            countdown
        )


        try {
            with(binding as DialogUnlockForFreeBinding) {
                // The argument is a string resource id, falling back to R.string.tv_unlock_vip3. A
                // failure here is caught and printed, so initViews still returns with the
                // countdown already posted.
                tvVip2.setText(arguments?.getInt(ARG_STR_DES, R.string.tv_unlock_vip3) ?: R.string.tv_unlock_vip3)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setupObservers() {
        with(binding as DialogUnlockForFreeBinding) {
            // VIP: the opener's onCancel opens the VIP screen. Close only dismisses.
            btnVip.setOnClickListener(MultiActionClickListener(0, this@UnlockForFreeDialog))
            btnClose.setOnClickListener(DismissClickListener(this@UnlockForFreeDialog))
        }
    }

    override fun onViewDestroyed() {
        // Both runnables touch binding or call dismiss, so pending ticks are dropped once the view
        // is gone.
        handler.removeCallbacksAndMessages(null)
        timeoutHandler.removeCallbacksAndMessages(null)
    }



    fun getRewardHelper(): ActivityAdLoader {
        return rewardHelper
    }


    /**
     * The runnables below read handler, timeoutHandler and checkTask only inside run, which
     * executes after construction. The order in which these fields are declared therefore does not
     * matter.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val countdown = object : Runnable {
        override fun run() {
            // Trace: starting at 4, the label shows 5 and the value drops to 3. At 0 it shows 1
            // and drops to -1, and the next run, a second later, takes the else branch.
            if (countdownSeconds > -1) {
                (binding as DialogUnlockForFreeBinding).tvStartTime.text =
                    getString(R.string.start_time_reward, (countdownSeconds + 1).toString())
                countdownSeconds--
                handler.postDelayed(this, 1000)
            } else {
                getRewardHelper().loadAd() // Load RewardAd
                // The first run of checkTask is immediate and adds 1000 ms before its first look
                // at the ad.
                timeoutHandler.post(checkTask) // Bắt đầu theo dõi việc load thành công

            }
        }
    }

    private val timeoutHandler: Handler = Handler(Looper.getMainLooper())
    private val checkTask: Runnable = object : Runnable {
        override fun run() {
            // Time while paused does not count toward the timeout, but polling still continues
            // every second.
            if (resumed) {
                elapsedMillis += 1000
            }
            Log.d("jdoe", elapsedMillis.toString() + ": ")
            // Once showAd is called the task is not reposted. The countdown starts this chain only
            // once, so the ad is shown from here at most once.
            if (getRewardHelper().rewardedAd != null) { // Load Ad thành công
                getRewardHelper().showAd()
            } else if (elapsedMillis > TIME_OUT_AD_LOAD) { // Quá thời gain cho phép load
                if (getRewardHelper().rewardedAd == null) {
                    dismiss()
                } else {
                    getRewardHelper().showAd()
                }
            } else { // Load Ad khong thanh cong, tiep tuc thoi gian cho phep
                timeoutHandler.postDelayed(
                    this,
                    1000
                )
            }
        }
    }

    /**
     * True from construction, so counting can start before the first onResume.
     */
    private var resumed = true
    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }
    private val rewardCallback: AdEventListener = object : AdEventListener {
        override fun onAdLoaded(rewardedAd: pp0) {
        }

        override fun onAdImpression() {
            // Impression and close put back the PassThroughKeyListener that onAdOpened replaced.
            getDialog()?.setOnKeyListener(PassThroughKeyListener())
        }

        override fun onAdClicked() {
        }

        override fun onAdOpened() {
            // launchWhenStarted holds the block until the lifecycle is at least STARTED. The
            // switch to the loading layout therefore waits if the ad opens while this screen is
            // stopped.
            lifecycleScope.launchWhenStarted {
                getDialog()?.setOnKeyListener(ConsumeKeyListener())
                setInvisible((binding as DialogUnlockForFreeBinding).layoutContent)
                setVisible((binding as DialogUnlockForFreeBinding).layoutLoading)
            }
        }

        override fun onAdClosed() {
            getDialog()?.setOnKeyListener(PassThroughKeyListener())
        }

        // Receives whether the user earned the reward. dismiss runs either way, so an unrewarded
        // close still ends the dialog.
        override fun setMuted(isUserRewarded: Boolean) {
            // Only modes 1..5 report a result to the listener
            if (isUserRewarded) {
                when (unlockMode) {
                    1 -> listener?.onUnlockConfirmed()
                    2 -> listener?.onBuyVip()
                    3 -> listener?.onSubscribe()
                    4 -> listener?.onUnlockWithAd()
                    5 -> listener?.onUnlockWithPoints()
                }
            }
            dismiss()
        }

    }
    companion object {
        const val ZERO = 0
        private const val ARG_MODE_UNLOCK = "arg_mode_unlock"
        private const val ARG_STR_DES = "arg_str_des"
        /**
         * In milliseconds. checkTask compares elapsedMillis against it.
         */
        private const val TIME_OUT_AD_LOAD: Int = 5000
    }
}
