/*
 * Decides whether a URI may be opened in the app and handles those that may not. isHttpAllowed and
 * checkUrlWhiteList each read DebugPanelSharedPs switches and HSettings on every call, with
 * nothing cached, and apply the debug switches only when isDeepLink is true. A blocked URI goes to
 * showBlockedAlert, which offers to hand it to an external app and reports the block.
 * extractTargetUri turns a link carrying a "url" query parameter into a standalone URI.
 */
package com.welsato.parent.module.deeplink.helper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.bytedance.apm.ApmAgent
import com.welsato.android.h.parent.R
import com.welsato.common.utils.ResUtils
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.store.sp.DebugPanelSharedPs
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import com.welsato.parent.module.commonui.toast.HToast
import com.ss.android.common.util.HttpUtils
import org.json.JSONObject

object UrlWhiteListHelper {

    /**
     * For a deep link with the debug HTTP check turned off, every URI passes; otherwise any scheme
     * other than exactly "http" passes, including a null scheme.
     */
    fun isHttpAllowed(isDeepLink: Boolean, uri: Uri): Boolean {
        if (isDeepLink) {
            val deepLinkHttpCheckEnabled = DebugPanelSharedPs.urlHttpCheckEnabled
            if (!deepLinkHttpCheckEnabled) {
                return true
            }
        }
        return uri.scheme != "http"
    }

    /**
     * 提示链接不在白名单内，确认后交给外部应用打开，并上报拦截事件
     */
    fun showBlockedAlert(activity: Activity, uri: Uri) {
        var urlToShow = uri.host
        var url = uri.host
        uri.scheme?.takeIf { it.isNotBlank() }?.let { urlToShow = "$it://$urlToShow" }
        uri.path?.takeIf { it.isNotBlank() }?.let { url = "$url/$it" }
        HAlert.show(activity) {
            title = ResUtils.string(R.string.deeplink_white_list_alert_title)
            message = ResUtils.string(R.string.deeplink_white_list_alert_message, urlToShow)
            buttonLeft = ResUtils.string(R.string.deeplink_white_list_alert_button_negative)
            buttonRight = ResUtils.string(R.string.deeplink_white_list_alert_button_positive)
            // Only the right button opens the URI, through ACTION_VIEW in whatever app resolves
            // it; when no app can, a toast is shown instead of crashing.
            actionRight {
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    HToast.show(R.string.deeplink_white_list_alert_cannot_handle)
                }
            }
        }
        // The block is reported as soon as the dialog is shown, whichever button the user later
        // picks.
        ApmAgent.monitorEvent("webview_whitelist_block", JSONObject(), JSONObject().apply { put("url", url) }, null)
    }

    /**
     * Returns false only when enforcement is on and the host is not listed. Deep links need both
     * the debug switch and the remote flag on, and other callers need only the remote flag.
     */
    fun checkUrlWhiteList(isDeepLink: Boolean, uri: Uri): Boolean {
        val remoteConfigEnabled = if (isDeepLink) {
            val deepLinkWhiteListEnabled = DebugPanelSharedPs.urlWhiteListEnabled
            deepLinkWhiteListEnabled && HSettings.urlWhiteListSetting().enableWhitelistUrl
        } else {
            HSettings.urlWhiteListSetting().enableWhitelistUrl
        }
        return !(remoteConfigEnabled && !isHostWhiteListed(uri))
    }

    fun isHostWhiteListed(uri: Uri): Boolean {
        // A URI without a host is never whitelisted.
        val host = uri.host ?: return false
        return HSettings.urlWhiteListSetting().whitelistUrl.any { isHostMatched(host, it) }
    }

    /**
     * Matching ignores case. ".a.com" matches "x.a.com" but not "a.com", while "a.com" matches
     * "a.com" and "x.a.com" but not "bada.com". Empty entries never match.
     */
    private fun isHostMatched(host: String, domain: String): Boolean {
        if (domain.isEmpty()) {
            return false
        }
        if (domain.startsWith(".")) {
            return host.endsWith(domain, ignoreCase = true)
        }
        return host.equals(domain, ignoreCase = true) || host.endsWith(".$domain", ignoreCase = true)
    }

    /**
     * This is a substring test, so the prefix may appear anywhere in url.
     */
    fun isLocalAppFile(url: String): Boolean {
        return url.contains("file:///data/data/com.welsato.android.h.parent")
    }

    /**
     * 取出 url 参数中的目标地址，并带上其余的 query 参数
     */
    fun extractTargetUri(uri: Uri): Uri? {
        // A missing "url" parameter, like any failure reading it, returns null.
        val targetUrl = try {
            uri.getQueryParameter("url") ?: return null
        } catch (ex: Exception) {
            return null
        }
        val newUri = Uri.parse(if (HttpUtils.isHttpUrl(targetUrl)) targetUrl else "https://$targetUrl").buildUpon()
        uri.queryParameterNames
            .filter { it != "url" }
            .forEach { newUri.appendQueryParameter(it, uri.getQueryParameter(it)) }
        return newUri.build()
    }
}
