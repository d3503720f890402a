package com.bytedance.bdp.appbase.auth.util

import com.bytedance.bdp.appbase.base.event.BdpAppEvent
import com.bytedance.bdp.appbase.core.AppInfo

/**
 * The auth events: a dialog shown, and the answer for one kind of permission.
 */
object BdpAuthEventHelper {

    @JvmStatic
    fun reportAuthAlertShow(appInfo: AppInfo, authType: String) {
        BdpAppEvent.Builder("mp_auth_alert_show", appInfo)
            .kv("auth_type", authType)
            .flush()
    }

    @JvmStatic
    fun reportAuthSuccessResult(appInfo: AppInfo, authType: String) {
        BdpAppEvent.Builder("mp_auth_alert_result", appInfo)
            .kv("auth_type", authType)
            .kv("result_type", "success")
            .flush()
    }

    /** failType: "mp_reject" when the user refused the app, "system_reject" when the system did. */
    @JvmStatic
    fun reportAuthFailResult(appInfo: AppInfo, authType: String, failType: String) {
        BdpAppEvent.Builder("mp_auth_alert_result", appInfo)
            .kv("auth_type", authType)
            .kv("result_type", "fail")
            .kv("fail_type", failType)
            .flush()
    }
}
