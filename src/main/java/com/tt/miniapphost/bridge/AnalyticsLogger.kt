package com.tt.miniapphost.bridge

import com.bytedance.bdp.appbase.BdpBaseApp
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.defaults.event.BdpEventService
import com.tt.miniapp.prefs.AuthPrefs
import com.tt.miniapphost.AppBrandLogger
import org.json.JSONObject

/**
 * The mini-app's bridge to the host for the anchor button: the host is told the anchor action
 * (ADD, REPLACE, REMOVE) with the share info, and answers whether it took it. This host (the
 * parent app) keeps no anchors, so the action is reported as an event and not taken.
 */
object AnalyticsLogger {
    private const val TAG = "AnalyticsLogger"

    @JvmStatic
    fun logAction(action: String?, shareInfo: String): Boolean {
        val params = JSONObject().put("action", action).put("share_info", shareInfo)
        BdpManager.getInst().getService(BdpEventService::class.java)
            ?.sendEventV3("mp_anchor_action", params)
        AppBrandLogger.i(TAG, "logAction", action)
        return false
    }

    /**
     * The share info could not be had for lack of login or permission: the users' stored
     * agreements to the anchor's consent dialog ("liveAuthorize") are dropped, so it asks again.
     */
    @JvmStatic
    fun clearAuthState() {
        AuthPrefs.getPreferences(BdpBaseApp.getApplication(), "liveAuthorize").edit().clear().apply()
    }
}
