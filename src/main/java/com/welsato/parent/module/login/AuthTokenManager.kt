package com.welsato.parent.module.login

import com.bytedance.sdk.account.impl.AccountDelegate
import com.welsato.common.base.AppUtils
import com.welsato.common.base.lifecycle.ActivityManager

/** Keeps the sign-in session's token fresh: each time the app comes back to the foreground, the session is refreshed. */
object AuthTokenManager : ActivityManager.OnAppBackGroundListener {

    fun init(activityMonitor: ActivityManager) {
        activityMonitor.addAppBackGroundListener(this)
    }

    override fun onAppForeground() {
        AccountDelegate.getInstance(AppUtils.getApp()).refresh("foreground")
    }

    override fun onAppBackground() {
    }
}
