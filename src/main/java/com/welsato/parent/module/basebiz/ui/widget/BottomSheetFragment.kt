/*
 * A base bottom sheet dialog fragment: subclasses must supply initViews and may override hooks for
 * the height fraction, initial behavior state, dim amount and whether to adjust the sheet at all.
 * onCreate applies a transparent bottom sheet style. onViewCreated calls initData, initViews and
 * fetchData in that order. onStart, once a dialog exists, sets the dim, sizes the
 * design_bottom_sheet view to a fraction of the screen height and configures its
 * BottomSheetBehavior.
 */
package com.welsato.parent.module.basebiz.ui.widget

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welsato.android.h.parent.R
import com.welsato.common.ui.utils.UIUtils
import com.welsato.parent.module.commonui.toast.HToast

abstract class BottomSheetFragment: BottomSheetDialogFragment() {
    companion object {
        private val DEFAULT_DIM = 0.5f
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    abstract fun initViews(view: View)

    open fun initData() {}

    open fun fetchData() {
    }

    /**
     *      * 弹框高度
     *     
     */
    open fun getDialogHeight(): Float {
        // This is a fraction of the app screen height; 0.72 on a 2000 px screen gives 1440 px.
        // Zero or less leaves the sheet's height untouched and its peek height automatic.
        return 0.72f
    }

    /**
     * 初始状态
     */
    open fun getBehaviorState(): Int {
        // -1 equals BottomSheetBehavior.PEEK_HEIGHT_AUTO, which updateBehavior treats as a signal
        // to leave the current state alone.
        return -1
    }

    /**
     * 底部弹框蒙层透明度
     * @return
     */
    open fun getDimAmount(): Float {
        return DEFAULT_DIM
    }

    /**
     * 修改 contentView 大小和位置
     *
     * @return
     */
    open fun shouldModify(): Boolean {
        // Returning false skips all of onStart's dim, height and behavior changes.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 11484).isSupported) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // Subclasses can rely on this order: data is prepared before views are built, and fetching
        // starts only after the views exist.
        initData()
        initViews(view)
        fetchData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 11479).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.basebiz_BottomSheet_transparent_theme)
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11480).isSupported) {
            return
        }
        super.onStart()
        dialog?.takeIf {
            shouldModify()
        }?.apply {
            window?.run {
                setDimAmount(getDimAmount())
            }
            // This stays -1 when getDialogHeight is not positive, and updateBehavior then falls
            // back to the automatic peek height.
            var height = -1
            findViewById<View>(R.id.design_bottom_sheet)?.run {
                getDialogHeight().takeIf {
                    it > 0
                }?.let {
                    height = (UIUtils.getAppScreenHeight(context) * it).toInt()
                    layoutParams.height = height
                }
                // The behavior is updated even when the height was left as it was.
                updateBehavior(BottomSheetBehavior.from(this), height, getBehaviorState())
            }
        }
    }

    /**
     *      * 设置弹框行为
     *     
     */
    private fun updateBehavior(
        behavior: BottomSheetBehavior<*>, h: Int,
        state: Int
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(behavior, h, state), this, changeQuickRedirect, false, 11483).isSupported) {
            return
        }
        // The peek height matches the height set in onStart, for example 1440 px, so the collapsed
        // sheet shows all of it.
        behavior.peekHeight = h.takeIf { it > 0 } ?: BottomSheetBehavior.PEEK_HEIGHT_AUTO
        // The state is compared with PEEK_HEIGHT_AUTO (-1), the default of getBehaviorState,
        // rather than with a state constant; any other value is assigned as the behavior state.
        state.takeIf {
            it != BottomSheetBehavior.PEEK_HEIGHT_AUTO
        }?.let {
            behavior.state = it
        }
    }

    open fun showToast(msg: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(msg), this, changeQuickRedirect, false, 11482).isSupported) {
            return
        }
        // Null, empty or whitespace-only messages show no toast.
        if (!msg.isNullOrBlank())
            HToast.show(msg)
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11485).isSupported) {
            return
        }
        super.onDestroyView()
    }

    private fun findBottomSheetBehavior() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11486).isSupported) {
            return
        }
        view?.post(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 11477).isSupported) {
                    return
                }
                val viewParent = view?.parent as? View
                val behavior = (viewParent?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<*>
                bottomSheetBehavior = behavior
            }
        })
    }
}
