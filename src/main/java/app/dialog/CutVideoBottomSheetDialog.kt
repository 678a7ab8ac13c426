package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.activityViewModels
import app.base.BaseBindingBottomSheet
import app.cutvideo.CutActionClickListener
import app.cutvideo.ExportActionClickListener
import ext.setDebouncedClickListener
import activity.base.ClickHandler
import com.google.android.gms.internal.ads.gc1
import com.videotoaudio.videotomp3.R
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.viewmodel.VideoToAudioViewModel
import databinding.ConvertBinding
import event.SeekbarChangeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.Video
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CutVideoBottomSheetDialog : BaseBindingBottomSheet<ConvertBinding>() {

    companion object {
        const val ZERO_VALUE = 0
        const val DEFAULT_VALUE = 0
    }

    @JvmField var listener: CutVideoBottomSheetDialogListener? = null
    val viewModel by activityViewModels<VideoToAudioViewModel>()
    @JvmField var video: Video? = null
    @JvmField var startTime = 0f
    @JvmField var endTime = 0f

    interface CutVideoBottomSheetDialogListener {
        fun onCutDismissed()
        fun onDoneClicked(startTime: Float, endTime: Float)
        fun onSeekPositionChanged(position: Float)
        fun onStartTimeChanged(time: Float)
        fun onEndTimeChanged(time: Float)
    }

    private val cancelableOnTouchOutside = true
    private val fullscreen = true

    private var handler: Handler? = null

    /**
     *
     * lớp lắng nghe sự kiện chạm vào nút của một hộp thoại dưới cùng.
     * Nó được sử dụng để xử lý việc tăng và giảm thời gian bắt đầu và kết thúc trong một cảnh sửa video
     */
    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = TouchUpListener(this)


    /**
     *  phương thức, được sử dụng để khởi tạo dữ liệu cho hộp thoại dưới cùng
     */
    override fun initData() {
        viewModel.loadingLive.postValue(true)

        // API 33 and above use the typed getter. Older versions cast with as?, so a value that is
        // not a Video yields null.
        video = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("arg_video", Video::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("arg_video") as? Video
            }
        }

        // getFloat returns 0f for a missing key. An end time of 0 is treated below as the full
        // video length.
        startTime = arguments?.getFloat("arg_start_time") ?: 0f
        endTime = arguments?.getFloat("arg_end_time") ?: 0f

        // The view model gets the raw arguments, before a zero end time is replaced by the
        // duration.
        viewModel.updateStartTime(startTime)
        viewModel.updateEndTime(endTime)

        // Without a video, the labels and slider listener are never set, and every adjust method
        // does nothing.
        video?.let { video ->

            if (endTime == 0f)
                endTime = video.duration.toFloat()

            try {
                binding.videoTrimmer.setVideo(video)
                binding.videoTrimmer.post(RefreshRunnable(this))

            } catch (e: Exception) {
                // fall back to loading the frames in the background
                e.printStackTrace()

                // Local copies fix the range at launch time, so later changes to the fields do not
                // affect the background load.
                val start = startTime
                val end = endTime
                binding.videoTrimmer.apply {
                    CoroutineScope(Dispatchers.IO).launch {
                        loadFrames(video, start, end)
                    }
                }
            }


            binding.apply {
                tvStartTime.text = gc1.a(gc1.g(startTime))
                tvEndTime.text = gc1.a(gc1.g(endTime))
                tvTotalTime.text = gc1.a(gc1.g(endTime - startTime))

                videoTrimmer.listener = SliderListener(this@CutVideoBottomSheetDialog)
            }

        }

    }

    /**
     *  Quan sát tiến trình từ viewmodel để cập nhật vị trí con trỏ của videoTrimmer
     */
    override fun initView() {

        viewModel.progressLive.observe(this@CutVideoBottomSheetDialog) {
            // A null progress value moves the cursor to 0.
            binding.videoTrimmer.setCursorPosition(it ?: 0)
        }

    }

    /**
     *  chỉ thị 1 ràng buộc mới cho hộp thoại dưới cùng
     */
    override fun createBinding(): ConvertBinding {
        return ConvertBinding.bind(
            layoutInflater.inflate(
                R.layout.bottom_sheet_dialog_cut_video, null, false
            )
        )
    }

    /**
     *  lắng nghe sự kiện click button
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initListeners() {
        binding.btnClose.setDebouncedClickListener { dismiss() }
        binding.btnDone.setDebouncedClickListener {
            // onDoneClicked is reported only when a video is loaded. p0() runs either way.
            if (video != null) listener?.onDoneClicked(startTime, endTime)
            dismiss()
        }

        binding.btnStartAdd.setOnTouchListener(touchListener)
        binding.btnStartSub.setOnTouchListener(touchListener)
        binding.btnEndAdd.setOnTouchListener(touchListener)
        binding.btnEndSub.setOnTouchListener(touchListener)

        binding.btnStartAdd.setOnClickListener(DismissClickListener(this))
        binding.btnStartSub.setOnClickListener(CutActionClickListener(2, this))
        binding.btnEndAdd.setOnClickListener(ExportActionClickListener(2, this))
        binding.btnEndSub.setOnClickListener(ClickHandler(3, this))


        binding.btnStartAdd.setOnLongClickListener(StartAddLongClickListener(this))
        binding.btnStartSub.setOnLongClickListener(StartSubLongClickListener(this))
        binding.btnEndAdd.setOnLongClickListener(EndAddLongClickListener(this))
        binding.btnEndSub.setOnLongClickListener(EndSubLongClickListener(this))
    }

    override fun isBehaviorEnabled(): Boolean {
        return cancelableOnTouchOutside
    }

    /**
     *  Loại bỏ tất cả các cuộc gọi lại và tin nhắn chờ xử lý của handler bằng cách sử dụng removeCallbacksAndMessages
     */
    override fun prepareStart() {
        // This clears any pending repeat steps queued by startRepeatAction.
        handler?.removeCallbacksAndMessages(null)
    }


    /**
     *  nhận sự kiện thay đổi seekbar trên luồng chính
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSeekbarChange(event: SeekbarChangeEvent) {
        throw NullPointerException()
    }

    override fun isTrackingEnabled(): Boolean {
        return fullscreen
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity is tried first, then the parent fragment. If neither implements
            // the interface, listener stays null and every callback is skipped.
            listener = context as CutVideoBottomSheetDialogListener
        } catch (castException: Exception) {
            try {
                listener = parentFragment as CutVideoBottomSheetDialogListener
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * kéo dài giờ kết thúc bằng 100 mili giây. Phương thức này xác minh rằng video tồn tại và thời gian kết thúc hiện tại có bước tăng lên tối thiểu 100 mili giây có thể xảy ra mà không khiến nó vượt quá thời lượng video.
     */


    fun increaseEndTime() {
        video?.let {
            // End moves up by 100 while it is at most duration - 200, and otherwise is pinned to
            // duration - 100. With duration 10000, end 9800 becomes 9900. An end equal to the full
            // duration drops to 9900.
            if (endTime <= it.duration - 200) {
                endTime += 100
            } else {
                endTime = it.duration.toFloat() - 100
            }
            binding.videoTrimmer.setEndPosition(endTime)
            setEndTime(endTime)
        }


    }


    /**
     * tăng thời gian bắt đầu bằng 100 mili giây. Phương thức này xác minh rằng khoảng cách giữa thời gian bắt đầu và kết thúc hiện tại là ít nhất 1.100 mili giây trước khi có thể tăng thêm 100 mili giây và thời gian bắt đầu tối thiểu cách 100 mili giây phía dưới thời lượng video.
     */

    fun increaseStartTime() {
        video?.let {
            // The gap must be at least 1100 ms before the step, so at least 1000 ms remains after
            // it. With start 2000 and end 3100, start becomes 2100 and further increases are
            // blocked.
            if (endTime - startTime >= 1100) {
                // Start is capped at duration - 100. With duration 10000, start 9850 becomes 9900,
                // not 9950.
                if (startTime <= it.duration - 200) {
                    startTime += 100
                } else {
                    startTime = it.duration.toFloat() - 100
                }

                binding.videoTrimmer.setStartPosition(startTime)
                setStartTime(startTime)
            }
        }
    }


    /**
     *  Phương thức này giảm giờ kết thúc bằng 100 mili giây. Phương thức này cho phép giảm miễn là thời gian kết thúc hiện tại là ít nhất 1.100 mili giây sau thời gian bắt đầu.
     */

    fun decreaseEndTime() {
        video?.let {
            // This keeps the same minimum gap of 1000 ms after the step. With start 2000, end 3100
            // becomes 3000, and end 3000 is left unchanged.
            if (endTime >= startTime + 1100) {
                endTime -= 100
                binding.videoTrimmer.setEndPosition(endTime)
                setEndTime(endTime)
            }
        }
    }


    /**
     *  Phương thức này giảm thời gian bắt đầu bằng 100 mili giây.
     */

    fun decreaseStartTime() {

        video?.let {
            // Start never goes below 0. A start of 50 becomes 0, not -50.
            if (startTime >= 100) {
                startTime -= 100
            } else {
                startTime = 0f
            }

            binding.videoTrimmer.setStartPosition(startTime)
            setStartTime(startTime)
        }


    }


    /**
     * Điều này bắt đầu một hành động lặp lại dựa trên chế độ xem được chạm, cho phép người dùng liên tục điều chỉnh thời gian bắt đầu hoặc kết thúc bằng cách giữ nút.
     *  Sử dụng một trình xử lý để thực thi hành động ban đầu ngay lập tức và sau đó lặp lại sau mỗi 100 mili giây.
     * Nếu chế độ xem được chạm không phải là bất kỳ nút nào trong số bốn nút liên quan đến việc điều chỉnh thời gian bắt đầu hoặc kết thúc, thì không có hành động nào được thực hiện.
     * Cuối cùng, hành động lặp đi lặp lại dừng lại bất cứ khi nào:
     * Trình xử lý không còn khả dụng.
     * Người dùng nhả nút, điều này được phát hiện qua việc kiểm tra cờ repeating của viewmodel.
     * Kỹ thuật này cung cấp một cách liền mạch để người dùng tinh chỉnh thời gian bắt đầu và kết thúc của đoạn video họ đang chỉnh sửa.
     */

    fun startRepeatAction(view: View) {
        viewModel.repeating = true

        // The handler is reused across presses, so prepareStart can cancel every queued repeat
        // with a single call.
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }
        // One runnable handles all four buttons. A view that matches none of them changes nothing,
        // but the runnable still keeps rescheduling itself.
        val repeatRunnable: Runnable = object : Runnable {
            override fun run() {
                when (view) {
                    binding.btnStartAdd -> {
                        increaseStartTime()
                    }

                    binding.btnStartSub -> {
                        decreaseStartTime()
                    }

                    binding.btnEndAdd -> {
                        increaseEndTime()
                    }

                    binding.btnEndSub -> {
                        decreaseEndTime()
                    }
                }
                // The step runs before the stop check, so each pass still moves the time by 100
                // ms. The next pass is queued first and only removed once repeating is false.
                handler?.postDelayed(this, 100) // Repeat every 100ms

                if (!viewModel.repeating)
                    handler?.removeCallbacks(this)

            }
        }
        // A delay of 0 makes the first step run on the next main-loop pass, with no wait after the
        // press.
        handler?.postDelayed(repeatRunnable, 0)
    }

    /**
     *  Phương thức này cập nhật thời gian bắt đầu, hiển thị thời gian bắt đầu và tổng thời gian, lưu vào viewmodel và thông báo cho người nghe, nếu tồn tại, về thay đổi này.
     */

    fun setStartTime(startTime: Float) {
        binding.tvStartTime.text = gc1.a(gc1.g(startTime))
        // The field is assigned before the total is computed, so the total uses the new start.
        this.startTime = startTime
        binding.tvTotalTime.text = gc1.a(gc1.g(endTime - this.startTime))
        viewModel.startTime = startTime
        listener?.onStartTimeChanged(startTime)
    }

    /**
     *  Phương thức này cập nhật thời gian kết thúc, hiển thị thời gian kết thúc và tổng thời gian, lưu vào viewmodel và thông báo cho người nghe, nếu tồn tại, về thay đổi này.
     */

    fun setEndTime(endTime: Float) {
        binding.tvEndTime.text = gc1.a(gc1.g(endTime))
        // The field is assigned first, so the total below uses the new end.
        this.endTime = endTime
        binding.tvTotalTime.text = gc1.a(gc1.g(this.endTime - startTime))
        viewModel.endTime = endTime
        listener?.onEndTimeChanged(endTime)
    }


    /**
     *  Khi hộp thoại bị đóng, đặt cờ trong viewmodel thành false và thông báo cho người nghe, nếu tồn tại.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.isDialogShowingLive.postValue(false)
        listener?.onCutDismissed()
    }


}
