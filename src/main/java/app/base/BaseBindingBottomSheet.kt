/*
 * Base bottom sheet whose content view comes from a view binding supplied by subclasses, with a
 * fixed lifecycle order that subclasses cannot override. onViewCreated reports to ScreenAdManager
 * when tracking is on, then runs initView, initData and initListeners in that order. onStart can
 * attach a drag callback to the dialog's behavior, and onDestroyView runs the tracking and
 * prepareStart hooks before the view is torn down. Subclasses customise it only through the open
 * hooks.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.ads.ScreenAdManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.viewbinding.ViewBinding as ViewBindingType

abstract class BaseBindingBottomSheet<T : ViewBindingType> : BottomSheetDialogFragment() {

    // Lazy binding để đảm bảo binding được khởi tạo khi cần
    val binding: T by lazy { createBinding() }

    // Tạo binding, child class implement
    abstract fun createBinding(): T

    /**
     * Returns the root of the single lazily built binding, so every call hands back the same view
     * object for this fragment instance.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    fun showIfNotAdded(manager: FragmentManager, tag: String) {
        // Any fragment already registered under this tag blocks the show, not just this instance,
        // so repeated calls with one tag add at most one sheet while it stays attached.
        val isAdded = manager.findFragmentByTag(tag) != null
        if (!isAdded) {
            show(manager, tag)
        }
    }

    // Optional override
    open fun initView() {}

    open fun initData() {}

    open fun initListeners() {}

    open fun isTrackingEnabled(): Boolean = false

    open fun prepareStart() {}

    final override fun onDestroyView() {
        if (isTrackingEnabled()) {
            val manager = ScreenAdManager.instance ?: synchronized(ScreenAdManager::class.java) {
                ScreenAdManager.instance ?: ScreenAdManager().also { ScreenAdManager.instance = it }
            }
            manager.onScreenStart(this)
        }
        prepareStart()
        super.onDestroyView()
    }

    open fun isBehaviorEnabled(): Boolean = false

    private var dragCallback: BottomSheetBehavior.BottomSheetCallback? = null

    final override fun onStart() {
        super.onStart()
        if (isBehaviorEnabled()) {
            try {
                val dialog = dialog
                if (dialog != null) {
                    // Reads the dialog's field named "behavior" reflectively; a missing field or a
                    // wrong type throws and is caught below, leaving the sheet without a drag
                    // callback.
                    val bottomSheetField = dialog::class.java.getDeclaredField("behavior")
                    bottomSheetField.isAccessible = true
                    val behavior = bottomSheetField.get(dialog) as BottomSheetBehavior<*>
                    // onStart runs again each time the sheet becomes visible, so the earlier
                    // callback is removed first to keep at most one registered.
                    dragCallback?.let { behavior.removeBottomSheetCallback(it) }
                    val callback = DragExpandCallback(behavior)
                    behavior.addBottomSheetCallback(callback)
                    dragCallback = callback
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (isTrackingEnabled()) {
            // Double-checked creation: the second null check inside the lock makes sure racing
            // threads end up with one shared ScreenAdManager.
            val manager = ScreenAdManager.instance ?: synchronized(ScreenAdManager::class.java) {
                ScreenAdManager.instance ?: ScreenAdManager().also { ScreenAdManager.instance = it }
            }
            manager.onScreenCreated(this)
        }

        initView()
        initData()
        initListeners()
    }
}
