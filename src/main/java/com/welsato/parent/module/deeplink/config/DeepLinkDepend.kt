/*
 * Supplies host-app dependencies to the deep link SDK through IDeepLinkDepend. These include
 * monitor endpoint lists, event forwarding to AppLogNewUtils, and log forwarding to HLogger. It
 * also gives the SDK the accepted scheme list, app and device identity, and a fixed delay.
 * Clipboard text the SDK passes in is parsed into a Uri and handed to DeepLinkHandler together
 * with the current activity.
 */
package com.welsato.parent.module.deeplink.config

import android.net.Uri

import com.bytedance.ug.sdk.deeplink.IDeepLinkDepend
import com.welsato.common.base.AppInfos
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.ss.android.common.applog.AppLog
import com.ss.android.common.lib.AppLogNewUtils

import com.welsato.parent.module.deeplink.DeepLinkHandler

import org.json.JSONObject

class DeepLinkDepend : IDeepLinkDepend {
    override fun getMonitorConfigUrl(): MutableList<String> {
        return mutableListOf(
            "https://metrics-a.example/monitor/appmonitor/v2/settings",
            "https://metrics-settings.example/monitor/appmonitor/v2/settings"
        )
    }

    override fun getMonitorReportUrl(): MutableList<String> {
        return mutableListOf(
            "https://metrics-a.example/monitor/collect/",
            "https://metrics-b.example/monitor/collect/",
            "https://metrics-c.example/monitor/collect/",
            "https://metrics-d.example/monitor/collect/"
        )
    }

    /**
     * Monitoring callbacks are dropped, so status and duration reports from the SDK go nowhere.
     */
    override fun monitorStatusAndDuration(serviceName: String?, status: Int, duration: JSONObject?, logExtra: JSONObject?) {
        // ignore
    }

    override fun onEvent(eventName: String?, params: JSONObject?) {
        AppLogNewUtils.onEventV3(eventName, params)
    }

    override fun logD(tag: String?, msg: String?) {
        // Falls back to the module-link tag when the SDK passes no tag, and logs a null message as
        // an empty string; logE does the same.
        HLogger.tag(tag ?: "module-link").d { msg.orEmpty() }
    }

    override fun logE(tag: String?, msg: String?, tr: Throwable?) {
        HLogger.tag(tag ?: "module-link").e(tr) { msg.orEmpty() }
    }

    override fun getSchemeList(): MutableList<String> {
        return mutableListOf("hparents")
    }

    /**
     * The checkedClipboard flag is not consulted; only a null clipboard is rejected with false.
     */
    override fun dealWithClipboard(checkedClipboard: Boolean, clipboard: String?): Boolean {
        HLogger.tag("module-link").i { "deal with clipboard: $clipboard" }
        // Any non-null text, including an empty string, is parsed with Uri.parse and dispatched,
        // and true is returned without checking the scheme.
        if (clipboard != null) {
            val activity = ActivityManager.getInstance().currentActivity
            val uri = Uri.parse(clipboard)
            DeepLinkHandler.handleLink(activity, uri, false)
            return true
        }
        return false
    }

    override fun processCustomParameter(zlinkData: JSONObject?): Boolean {
        HLogger.tag("module-link").i { "HDeepLinkDepend processCustomParameter: $zlinkData" }
        // Logs the payload and always returns false.
        return false
    }

    override fun getAppVersion(): String = AppInfos.getPackageVersionName(NCAppContext.getAppContext())

    override fun getAppId() = AppLog.getAppId().toString()

    /**
     * Falls back to an empty string when the server device id is null.
     */
    override fun getDeviceId() = AppLog.getServerDeviceId() ?: ""

    override fun getUpdateVersionCode() =
        AppInfos.getUpdateVersionCode(NCAppContext.getAppContext()).toString()

    /**
     * Returns a fixed 500 milliseconds to the SDK.
     */
    override fun delayMillis() = 500L
}
