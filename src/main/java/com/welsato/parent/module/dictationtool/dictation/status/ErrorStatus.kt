/*
 * Error page of the load-retry framework for the dictation screen. It supplies the error layout
 * and, when bound, paints its toolbar white, wires the back button to the activity and pushes the
 * toolbar down by the status bar height. The message passed to bindHolder is not used.
 */
package com.welsato.parent.module.dictationtool.dictation.status

import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.ui.utils.UIUtils
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.loadretry.core.Holder
import com.welsato.loadretry.core.LoadStatus
import com.welsato.parent.module.dictationtool.dictation.DictationActivity

class ErrorStatus(private val activity: DictationActivity) : LoadStatus() {

    companion object {

        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }

    override fun getLayoutId(): Int {
        return R.layout.dictationtool_layout_error_status
    }

    override fun bindHolder(holder: Holder, msg: String) {
        val redirectTarget = PatchProxy.proxy(
            arrayOf(
                holder, msg
            ), this,
            redirect, false, 16196
        )
        if (redirectTarget.isSupported) {
            return
        }
        val toolbar = holder.getView(R.id.toolbar) as CommonToolbar
        toolbar.setBackgroundColor(
            ContextCompat.getColor(
                activity,
                android.R.color.white
            )
        )
        toolbar.activateNavigationBack(activity)
        // The status bar height becomes the toolbar's top margin, so the toolbar sits below the
        // status bar.
        val statusBarHeight = UIUtils.getStatusBarHeight(activity)
        // The cast requires the toolbar's parent to hand out MarginLayoutParams; null or any other
        // type throws here.
        val layoutParams: ViewGroup.LayoutParams? = toolbar.layoutParams

        (layoutParams as ViewGroup.MarginLayoutParams).topMargin = statusBarHeight
    }

}
