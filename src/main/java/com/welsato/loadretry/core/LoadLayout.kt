/*
 * A FrameLayout that shows one status view at a time. showStatus makes the layout visible and sets
 * every child GONE. It then fetches the status's view from a per-class cache, inflating it on
 * first use, and adds it as a full-size child if it is not one yet. Finally it passes a fresh
 * Holder to the status's bindHolder. Every method first calls PatchProxy.proxy and returns early
 * when isSupported is true. hide only sets this layout GONE; on detach the listener is told and
 * the cache is emptied.
 */
package com.welsato.loadretry.core

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.loadretry.listener.ReloadListener
import com.welsato.loadretry.placeholder.ResourcePlaceHolder

class LoadLayout constructor(context: Context) : FrameLayout(context) {
    // Status views are cached per status class
    private val statusViews: HashMap<Class<out LoadStatus>, View> = HashMap()
    private var onDetachedListener: OnDetachedListener? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * bindHolder runs on every show, not just the first, so the message and image are rebound each
     * time the same view is shown again.
     */
    fun showStatus(status: LoadStatus, msg: String, imageResourcePlaceHolder: ResourcePlaceHolder, loadStatusType: LoadStatusType, reloadListener: ReloadListener?) {
        if (PatchProxy.proxy(arrayOf(status, msg, imageResourcePlaceHolder, loadStatusType, reloadListener), this, changeQuickRedirect, false, 9338).isSupported) {
            return
        }
        visibility = VISIBLE
        hideChildren()
        getStatusView(status, reloadListener).let {
            if (it.parent == this) {
                it.visibility = VISIBLE
            } else {
                addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            }

            status.bindHolder(Holder(it, loadStatusType, imageResourcePlaceHolder), msg)
        }
    }

    fun hideChildren() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 9337).isSupported) {
            return
        }
        for (childIndex in 0 until childCount) {
            getChildAt(childIndex).visibility = View.GONE
        }
    }

    private fun getStatusView(status: LoadStatus, reloadListener: ReloadListener?): View {
        val redirect = PatchProxy.proxy(arrayOf<Any?>(status, reloadListener), this, changeQuickRedirect, false, 9340)
        if (redirect.isSupported) {
            return redirect.result as View
        }
        // The cache is keyed by the status's runtime class, so two instances of one class share a
        // view. The reloadListener given when the view was first created stays wired to it; later
        // listeners are ignored until the cache is cleared.
        var statusView: View? = statusViews[status.javaClass]

        if (statusView == null) {
            statusView = status.onCreateStatusView(context, reloadListener)
            statusViews[status.javaClass] = statusView
        }

        if (statusView == null) {
            throw NullPointerException()
        } else {
            return statusView
        }
    }

    /**
     * The detach listener is notified before the cache is cleared. After clearing, the next
     * showStatus inflates a new view for each class.
     */
    public override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 9342).isSupported) {
            return
        }
        super.onDetachedFromWindow()
        onDetachedListener?.onDetached()
        statusViews.clear()
    }

    fun hide() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 9341).isSupported) {
            return
        }
        visibility = GONE
    }

    interface OnDetachedListener {
        fun onDetached()
    }

    fun setOnDetachedListener(listener: OnDetachedListener) {
        if (PatchProxy.proxy(arrayOf<Any>(listener), this, changeQuickRedirect, false, 9339).isSupported) {
            return
        }
        onDetachedListener = listener
    }
}
