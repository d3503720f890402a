/*
 * Adds an optional predicate to AlertRequest. The alert is shown only when the parent's
 * shouldShowAlert check passes and the predicate, given the activity and this request, returns
 * true. destroy drops the predicate after the parent's cleanup.
 */
package com.welsato.parent.module.commonui.alert.alertbase

import android.app.Activity

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

// 支持条件判断的Request,条件为true则显示
class ConditionalAlertRequest(
    activityClz: Class<out Activity>,
    private var conditional: ((activity: Activity, request: AlertRequest) -> Boolean)? = null
) : AlertRequest(activityClz) {
    override fun shouldShowAlert(activity: Activity, ignoreContextAlive: Boolean): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(activity, (if (ignoreContextAlive) 1 else 0).toByte()), this, changeQuickRedirect, false, 14046)
        if (proxy.isSupported) return proxy.result as Boolean
        // A missing predicate gives false, so a request without one never shows; the && means the
        // predicate is not called when the parent check fails.
        return (super.shouldShowAlert(activity, ignoreContextAlive) && (conditional?.invoke(activity, this) == true))
    }

    override fun destroy() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 14045).isSupported) {
            return
        }
        super.destroy()
        // After this, every later shouldShowAlert call on the request returns false.
        conditional = null
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
