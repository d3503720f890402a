package com.tt.miniapp.component.game

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.bdp.appbase.base.thread.BdpThreadUtil
import com.bytedance.bdp.appbase.base.utils.NativeDimenUtil
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import org.json.JSONObject

/**
 * The game's banners over its render view: the game's screen sets the container, each banner gets
 * an id from 1 on, and its style (left, top, width, height in rx) places it.
 */
class GameBannerManager(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    interface OnMeasuredListener {
        fun onMeasured(bannerId: Int, container: View)
    }

    private var container: ViewGroup? = null
    private var banners = SparseArray<View>()
    private var nextId = 0

    /**
     * Setting a container drops the banners of the one before and restarts the ids.
     */
    @Synchronized
    fun set(bannerContainer: ViewGroup?) {
        container = bannerContainer
        banners = SparseArray()
        nextId = 0
    }

    val isRendered: Boolean
        get() = container != null

    /**
     * Adds a banner to the container; when it is laid out the listener gets its size.
     */
    @Synchronized
    fun add(banner: View, style: JSONObject?, listener: OnMeasuredListener): Int {
        val bannerId = ++nextId
        banners.put(bannerId, banner)
        val parent = container
        BdpThreadUtil.runOnUIThread(Runnable {
            parent?.addView(banner, layoutParams(style, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)))
            notifyMeasured(bannerId, banner, listener)
        })
        return bannerId
    }

    @Synchronized
    fun setVisible(bannerId: Int, visible: Boolean): Boolean {
        val banner = banners.get(bannerId) ?: return false
        BdpThreadUtil.runOnUIThread(Runnable { banner.visibility = if (visible) View.VISIBLE else View.GONE })
        return true
    }

    @Synchronized
    fun remove(bannerId: Int): Boolean {
        val banner = banners.get(bannerId) ?: return false
        banners.remove(bannerId)
        BdpThreadUtil.runOnUIThread(Runnable { (banner.parent as? ViewGroup)?.removeView(banner) })
        return true
    }

    /**
     * Places the banner anew by the given style (the keys it holds); the listener gets its new size.
     */
    @Synchronized
    fun update(bannerId: Int, style: JSONObject?, listener: OnMeasuredListener): Boolean {
        val banner = banners.get(bannerId) ?: return false
        BdpThreadUtil.runOnUIThread(Runnable {
            val params = banner.layoutParams as? FrameLayout.LayoutParams ?: return@Runnable
            banner.layoutParams = layoutParams(style, params)
            notifyMeasured(bannerId, banner, listener)
        })
        return true
    }

    private fun notifyMeasured(bannerId: Int, banner: View, listener: OnMeasuredListener) {
        banner.post { listener.onMeasured(bannerId, banner) }
    }

    private fun layoutParams(style: JSONObject?, params: FrameLayout.LayoutParams): FrameLayout.LayoutParams {
        style ?: return params
        if (style.has("left")) params.leftMargin = NativeDimenUtil.convertRxToPx(style.optInt("left"))
        if (style.has("top")) params.topMargin = NativeDimenUtil.convertRxToPx(style.optInt("top"))
        if (style.has("width")) params.width = NativeDimenUtil.convertRxToPx(style.optInt("width"))
        if (style.has("height")) params.height = NativeDimenUtil.convertRxToPx(style.optInt("height"))
        return params
    }

    override fun onDestroy() {
    }
}
