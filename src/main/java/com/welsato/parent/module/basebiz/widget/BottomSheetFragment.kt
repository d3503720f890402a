/*
 * Base class for bottom sheet dialogs. It applies a transparent sheet theme, and on each start it
 * sets the window dim, the sheet's height as a share of the app screen height, and the sheet's
 * peek height and initial state. Subclasses tune these through the open dimAmount, dialogHeight
 * and behaviorState properties. They fill in content through initData, initViews and fetchData,
 * which run in that order once the view exists.
 */
package com.welsato.parent.module.basebiz.widget

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welsato.android.h.parent.R
import com.welsato.common.ui.utils.UIUtils
import com.welsato.parent.module.commonui.toast.HToast

abstract class BottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Written only inside the task posted by findBottomSheetBehavior, and null before that task
     * has run.
     */
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 13099).isSupported) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // Order matters to subclasses: initData prepares state before initViews works on the view,
        // and fetchData runs only after both.
        initData()
        initViews(view)
        fetchData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 13094).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if called before the dialog is created, which happens after
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.basebiz_BottomSheet_transparent_theme)
    }

    /**
     * Applied on every onStart, so any value other than -1 resets the sheet state each time the
     * dialog starts again.
     */
    open val behaviorState: Int

        /**
         * 返回fragment显示时默认状态
         *
         * @return 如果返回-1，则不设置状态
         */
        get() = -1

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13095).isSupported) {
            return
        }
        super.onStart()
        val dialog: Dialog? = dialog
        if (dialog != null) {
            val window = dialog.window
            window?.setDimAmount(dimAmount)
            // design_bottom_sheet is the Material container that hosts the fragment's view. If it
            // is missing, the height and behavior are left alone.
            val bottomSheet: View? = dialog.findViewById(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val height = dialogHeight
                // Example: dialogHeight 0.72 on a 2000 px app screen gives 1440, used both as the
                // layout height and as the peek height. A non-positive ratio leaves the layout
                // height untouched and passes MATCH_PARENT (-1), which updateBehavior turns into
                // PEEK_HEIGHT_AUTO.
                val peekHeight = if (height > 0) {
                    bottomSheet.context.run {
                        (UIUtils.getAppScreenHeight(this) * height).toInt().also {
                            bottomSheet.layoutParams.height = it
                        }
                    }
                } else {
                    FrameLayout.LayoutParams.MATCH_PARENT
                }
                val newBehavior = BottomSheetBehavior.from(bottomSheet)
                updateBehavior(newBehavior, peekHeight, behaviorState)
            }
        }
    }

    private fun updateBehavior(behavior: BottomSheetBehavior<*>, peekHeight: Int, state: Int) {
        if (PatchProxy.proxy(arrayOf(behavior, peekHeight, state), this, changeQuickRedirect, false, 13098).isSupported) {
            return
        }
        // Any non-positive value, including MATCH_PARENT, falls back to automatic peek height.
        behavior.peekHeight = peekHeight.takeIf { it > 0 } ?: BottomSheetBehavior.PEEK_HEIGHT_AUTO
        // -1 means the state is left unchanged
        if (state != -1) {
            behavior.state = state
        }
    }

    /**
     * Passed to the dialog window's setDimAmount on every start.
     */
    open val dimAmount: Float
        /**
         * 蒙层透明度
         * @return 0～1
         */
        get() = DEFAULT_DIM

    /**
     * A value of 0 or below skips the fixed height, as handled in onStart.
     */
    open val dialogHeight: Float
        /**
         * 弹框占屏比
         *
         * @return 0～1之间的小数
         */
        get() = 0.72f

    abstract fun initViews(view: View)
    open fun initData() {
    }

    open fun fetchData() {
    }

    /**
     * Null, empty and whitespace-only messages are dropped without a toast.
     */
    open fun showToast(msg: String?) {
        if (PatchProxy.proxy(arrayOf(msg), this, changeQuickRedirect, false, 13097).isSupported) {
            return
        }
        msg?.takeIf { !it.isBlank() }?.let {
            HToast.show(it)
        }
    }

    private fun findBottomSheetBehavior() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13101).isSupported) {
            return
        }
        // Posting runs the lookup later on the view's message queue, after the view sits inside
        // the sheet's CoordinatorLayout. Any missing link in the parent, params or behavior chain
        // leaves bottomSheetBehavior null.
        view?.post(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13092).isSupported) {
                    return
                }
                val parentView = view?.parent as? View
                val layoutParams = parentView?.layoutParams as? CoordinatorLayout.LayoutParams
                val behavior = layoutParams?.behavior
                bottomSheetBehavior = behavior as? BottomSheetBehavior<*>
            }
        })
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13100).isSupported) {
            return
        }
        super.onDestroyView()
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Half-opacity dim used when a subclass does not override dimAmount.
         */
        private val DEFAULT_DIM = 0.5f
    }
}
