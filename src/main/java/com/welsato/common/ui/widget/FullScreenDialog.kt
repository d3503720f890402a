/*
 * Base DialogFragment that shows its content in a window filling the screen, over a
 * transparent-background style, with a dim behind it and a set window animation. Subclasses must
 * supply initViews and may override initData, fetchData and getDimAmount. onViewCreated calls
 * these three hooks in a fixed order, so data prepared in initData is ready when the views are
 * built and before fetchData runs. Every lifecycle override and showToast first calls
 * PatchProxy.proxy and skips its own body when the result reports isSupported.
 */
package com.welsato.common.ui.widget

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.ui.utils.ToastUtils2

abstract class FullScreenDialog : DialogFragment() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        private const val DEFAULT_DIM = 0.5f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 2910).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is created, so the dialog is built with
        // this transparent background.
        setStyle(STYLE_NORMAL, R.style.common_dialog_transparent_bg)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 2914).isSupported) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        initData()
        initViews(view)
        fetchData()
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2911).isSupported) {
            return
        }
        super.onStart()
        // With no dialog or no window, for example when showsDialog is false, the window is left
        // untouched.
        val window = dialog?.window ?: return
        val attributes = window.attributes
        attributes.dimAmount = getDimAmount()
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        window.setWindowAnimations(R.style.CommonAnimDialog)
        // Assigning the attributes back is what makes the window apply the new dim, width and
        // height.
        window.attributes = attributes
    }

    /**
     * 变暗程度，默认50%
     */
    open fun getDimAmount(): Float {
        // dimAmount runs from 0, which gives no dimming, to 1, which gives full dark, so 0.5
        // darkens whatever lies behind the dialog by half.
        return DEFAULT_DIM
    }

    /**
     * 初始化外部 Data
     */
    open fun initData() {}

    /**
     * 初始化 View
     */
    abstract fun initViews(view: View)

    open fun fetchData() {}

    open fun showToast(msg: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(msg), this, changeQuickRedirect, false, 2913).isSupported) {
            return
        }
        // Null and empty messages are dropped and no toast is shown.
        if (TextUtils.isEmpty(msg)) {
            return
        }
        ToastUtils2.show(context, msg)
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2915).isSupported) {
            return
        }
        super.onDestroyView()
    }
}
