/*
 * Acts as an alert callback that finishes each activity in the shared activity list unless its
 * class matches the home class from the home service; the request only reaches the patch proxy.
 */
package com.welsato.parent.module.account.child

import android.app.Activity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.home.api.IHomeService

object FinishAllExceptHomeAction : (AlertRequest) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(request: AlertRequest) {
        // If the proxy reports the call as supported, the loop below never runs.
        if (PatchProxy.proxy(arrayOf<Any?>(request), this, changeQuickRedirect, false, 9273).isSupported) {
            return
        }
        // Close every open activity except the home screen
        for (activity: Activity in ActivityManager.getInstance().activityList) {
            // This is an exact class match, so a subclass of the home class is still finished.
            if (activity.javaClass != load(IHomeService::class.java).getHomeActivityClz()) {
                activity.finish()
            }
        }
    }
}
