/*
 * Sizes the title bar and the status bar placeholder, and hit-tests touches against views. Callers
 * either show the placeholder at the live status bar height or hide it and clear the content's top
 * margin. Heights are built from a title bar dimension plus a status bar height that depends on
 * orientation. The host UI config is fetched lazily from BdpManager and cached.
 */
package com.bytedance.bdp.appbase.titlebar

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.util.DensityUtil
import com.bytedance.bdp.bdpbase.util.DevicesUtil
import com.bytedance.bdp.bdpbase.util.UIUtils
import com.bytedance.bdp.serviceapi.defaults.ui.BdpHostBaseUIService
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpCustomUiConfig
import com.welsato.android.h.parent.R

object BdpTitleBarHelper {
    fun configTitleBarWithHeight(context: Context?, titleBarContent: View?, statusBarContainer: View?) {
        if (context == null || titleBarContent == null || statusBarContainer == null) {
            return
        }

        // Shows the status bar placeholder with the current status bar height
        val relayoutRunnable = Runnable {
            val statusBarHeight = getStatusBarHeight(context)
            val layoutParams = statusBarContainer.layoutParams
            if (statusBarContainer.visibility != View.VISIBLE || layoutParams.height != statusBarHeight) {
                statusBarContainer.visibility = View.VISIBLE
                layoutParams.height = statusBarHeight
                statusBarContainer.requestLayout()
            }
        }

        // It runs once on the main thread now, and again after titleBarContent's next message via
        // post, so a height that changes after first layout still gets applied.
        BdpPool.runOnMain(relayoutRunnable)
        titleBarContent.post(relayoutRunnable)
    }

    fun configTitleBarWithOriHeight(context: Context?, titleBarContent: View?, statusBarContainer: View?) {
        if (context == null || titleBarContent == null || statusBarContainer == null) {
            return
        }
        // The cast needs the content's parent to supply MarginLayoutParams, otherwise it throws
        // ClassCastException.
        val layoutParam = titleBarContent.layoutParams as ViewGroup.MarginLayoutParams
        val isNeedLayout = statusBarContainer.visibility != View.GONE || layoutParam.topMargin != 0
        if (isNeedLayout) {
            statusBarContainer.visibility = View.GONE
            layoutParam.topMargin = 0
            titleBarContent.requestLayout()
        }
    }

    /**
     * Falls back to 44dp when the dimension resource cannot be found; the Float result is
     * truncated to Int.
     */
    private fun getOriginTitleBarHeight(ctx: Context): Int {
        return try {
            ctx.resources.getDimension(R.dimen.microapp_m_titlebar_height)
        } catch (e: Resources.NotFoundException) {
            UIUtils.dip2Px(ctx, 44f)
        }.toInt()
    }

    /**
     * The result is the bar dimension plus the status bar part; in landscape that part is a fixed
     * 14dp.
     */
    fun getTitleBarHeight(ctx: Context, isLandscape: Boolean): Int {
        return getOriginTitleBarHeight(ctx) + getStatusBarHeight(ctx, isLandscape)
    }

    private fun getTitleBarHeight(ctx: Context): Int {
        return getOriginTitleBarHeight(ctx) + getStatusBarHeight(ctx)
    }

    /**
     * Orientation comes from the context's current configuration, so only ORIENTATION_LANDSCAPE
     * counts as landscape.
     */
    fun getStatusBarHeight(context: Context): Int {
        val orientation = context.resources.configuration.orientation
        val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE

        return getStatusBarHeight(context, isLandscape)
    }

    private fun getStatusBarHeight(context: Context, isLandscape: Boolean): Int {
        // Landscape uses a constant 14dp instead of the device status bar height. Portrait uses
        // the device value, and the added dip2px term is zero.
        return if (isLandscape) {
            0 + DensityUtil.dip2px(context, 14f)
        } else {
            val statusHeight = DevicesUtil.getStatusBarHeight(context)
            statusHeight + DensityUtil.dip2px(context, 0f)
        }
    }

    /**
     * @param view    需要检测view
     * @param event   接收到的touch
     * @return true如果点击的是view的区域内
     */
    fun isTouchPointInView(view: View?, event: MotionEvent): Boolean {
        if (view == null) {
            return false
        }
        val l = IntArray(2)
        view.getLocationOnScreen(l)
        val left = l[0]
        val top = l[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()
        return top <= y && bottom >= y && x >= left && x <= right
    }

    /**
     * Fetched on first read from BdpHostBaseUIService. A null result is not cached, so later reads
     * query the service again.
     */
    var hostCustomUiConfig: BdpCustomUiConfig? = null
        private set
        get() {
            if (field == null) {
                field = (BdpManager.getInst()
                        .getService(BdpHostBaseUIService::class.java) as BdpHostBaseUIService).getHostCustomUiConfig()
            }
            return field;
        }
}
