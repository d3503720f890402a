package com.tt.miniapphost.bridge

import com.bytedance.bdp.appbase.BdpBaseApp
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.defaults.event.BdpEventService
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpInfoService
import android.os.Bundle
import com.tt.miniapp.manager.MiniAppPreloadManager
import com.tt.miniapp.process.bdpipc.listener.IpcListener
import com.tt.miniapphost.entity.PreLoadAppEntity
import org.json.JSONArray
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

    /** The host's common request parameters: its app, version, channel and device. */
    @JvmStatic
    fun getCommonParams(): JSONObject {
        val info = BdpManager.getInst().getService(BdpInfoService::class.java)?.hostInfo ?: return JSONObject()
        return JSONObject().put("aid", info.appId).put("app_name", info.appName)
            .put("version_code", info.versionCode).put("version_name", info.versionName)
            .put("update_version_code", info.updateVersionCode).put("channel", info.channel)
            .put("device_id", info.deviceId).put("device_platform", info.devicePlatform)
            .put("os_version", info.osVersion)
    }

    /**
     * Preloads the apps of a script's preloadMiniProgram (its "appList": app ids, or objects with
     * an "appId"; its "extraData") in the host; the listener gets "preload_app_result" and, when
     * refused, "preload_app_failed_message".
     */
    @JvmStatic
    fun preloadApp(args: String, listener: IpcListener<Bundle>) {
        val json = JSONObject(args)
        val appList = json.optJSONArray("appList") ?: JSONArray()
        val apps = (0 until appList.length()).mapNotNull {
            val item = appList.opt(it)
            val appId = (item as? JSONObject)?.optString("appId") ?: item as? String
            if (appId.isNullOrEmpty()) null else PreLoadAppEntity(appId, 1, 0)
        }
        val result = Bundle()
        if (appList.length() == 0 || apps.isEmpty()) {
            result.putBoolean("preload_app_result", false)
            result.putString("preload_app_failed_message", if (appList.length() == 0) "Empty app list" else "No valid appid")
        } else {
            val extra = HashMap<String, String>()
            json.optJSONObject("extraData")?.let { data -> data.keys().forEach { extra[it] = data.optString(it) } }
            MiniAppPreloadManager.preloadApps(apps, extra, null)
            result.putBoolean("preload_app_result", true)
        }
        listener.onResponse(result)
    }
}
