/*
 * Base class for a status screen; subclasses supply getLayoutId and bindHolder. onCreateStatusView
 * inflates the layout with no parent. Unless enableReloadListener returns false, it attaches a
 * click listener that calls the ReloadListener's onReload. By default, taken from StatusDefaults,
 * reload is enabled and the clickable view id is -1. Each method first calls PatchProxy.proxy and
 * returns its result when isSupported is true.
 */
package com.welsato.loadretry.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.loadretry.listener.ReloadListener

abstract class LoadStatus : LoadStatusView {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * With a null reloadListener, clicks do nothing.
     */
    class OnReloadClickListener(private val reloadListener: ReloadListener?): View.OnClickListener {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onClick(view: View?) {
            if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 9367).isSupported) {
                return
            }
            reloadListener?.onReload()
        }

    }

    open fun enableReloadListener(): Boolean {
        val redirect = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 9370)
        return if (redirect.isSupported) {
            redirect.result as Boolean
        } else LoadStatusView.StatusDefaults.enableReloadListener(this)
    }

    open fun getClickViewId(): Int {
        val redirect = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 9368)
        return if (redirect.isSupported) {
            redirect.result as Int
        } else LoadStatusView.StatusDefaults.getClickViewId(this)
    }

    fun onCreateStatusView(context: Context, reloadListener: ReloadListener?): View {
        val redirect = PatchProxy.proxy(arrayOf(context, reloadListener), this, changeQuickRedirect, false, 9369)
        if (redirect.isSupported) {
            return redirect.result as View
        }
        // Inflated without a parent; LoadLayout later adds it with MATCH_PARENT size.
        val statusView = LayoutInflater.from(context).inflate(getLayoutId(), null)
        if (!enableReloadListener()) {
            return statusView
        }
        val clickViewId = getClickViewId()
        // -1 makes the whole root clickable; any other id makes only that child clickable. An id
        // missing from the layout makes findViewById return null, and the !! below then throws.
        val clickView = if (clickViewId != -1) {
            statusView.findViewById<View>(clickViewId)
        } else statusView
        clickView!!.setOnClickListener(OnReloadClickListener(reloadListener))
        return statusView
    }
}
