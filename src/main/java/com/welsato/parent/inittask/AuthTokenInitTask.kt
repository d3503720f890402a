package com.welsato.parent.inittask

import com.bytedance.lego.init.model.InitTask
import com.bytedance.lego.init.util.InitContext
import com.welsato.parent.ActivityMonitorProvider
import com.welsato.parent.module.login.AuthTokenManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class AuthTokenInitTask : InitTask() {
    override fun run() {
        // When PatchProxy reports the call handled, the token manager set-up below is skipped.
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2651).isSupported) {
            return
        }
        // The monitor is looked up from the application context, not from an Activity.
        val activityMonitor = ActivityMonitorProvider.get(InitContext.appContext)
        AuthTokenManager.init(activityMonitor)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
