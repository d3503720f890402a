/*
 * Network error page of the load-retry framework for the dictation screen. It binds its toolbar in
 * the same way as the general error page: white background, back navigation to the activity and a
 * top margin equal to the status bar height. It also names bt_retry as its click view.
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

class NetErrorStatus(private val activity: DictationActivity) : LoadStatus(){

    companion object {

        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }

    override fun getLayoutId(): Int {
        return R.layout.dictationtool_layout_net_error_status
    }

    override fun bindHolder(holder: Holder, msg: String) {
        val redirectTarget = PatchProxy.proxy(
            arrayOf(
                holder, msg
            ), this,
            redirect, false, 16198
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
        val statusBarHeight = UIUtils.getStatusBarHeight(activity)
        val layoutParams: ViewGroup.LayoutParams? = toolbar.layoutParams

        (layoutParams as ViewGroup.MarginLayoutParams).topMargin = statusBarHeight
    }

    /**
     * The base class reads this id to pick which view in the net error layout takes the click.
     */
    override fun getClickViewId(): Int {
        return R.id.bt_retry
    }
}
