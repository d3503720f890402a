/*
 * An app start-up task that passes the app's activity monitor to AuthTokenManager.init. If a
 * Robust hot patch handles run(), PatchProxy reports it as supported, and the task returns without
 * setting up the token manager.
 */
package com.welsato.parent.inittask

import com.bytedance.lego.init.model.InitTask
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.parent.module.login.AuthTokenManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class AuthTokenInitTask : InitTask() {
    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2651).isSupported) {
            return
        }
        // The app's activity monitor, which the application's lifecycle callbacks keep.
        val activityMonitor = ActivityManager.getInstance()
        AuthTokenManager.init(activityMonitor)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
