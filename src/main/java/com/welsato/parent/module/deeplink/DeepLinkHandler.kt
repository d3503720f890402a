/*
 * Dispatches an incoming link by its scheme. Web links pass a host filter, an http rule and a host
 * whitelist before opening in an in-app web page. App-scheme links go to a router keyed by host,
 * one preview scheme opens a Flutter page, and any other scheme is offered to whichever installed
 * app resolves it. Before that, a waiting skip-guide check may take the link, and a device_user_id
 * parameter is copied into stored preferences. Every method except hostMatchesSuffix first calls
 * PatchProxy, and when that reports the call as supported, its result replaces the method body.
 */
package com.welsato.parent.module.deeplink

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.text.TextUtils
import com.bytedance.apm.ApmAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.ChannelUtil
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.welsato.common.utils.ResUtils
import com.welsato.module.web.api.WebViewService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.store.sp.BabyCenterPs
import com.welsato.parent.module.basebiz.store.sp.DebugPanelSharedPs
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.deeplink.router.DeepLinkRouter
import com.welsato.parent.module.flutter.api.IFlutterService
import org.json.JSONObject

object DeepLinkHandler {
    /**
     * Handed to each PatchProxy.proxy call in this object, together with that method's arguments.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Returns 0 on the success paths and for every tiangong link, 2 for a filtered web host, and 3
     * when activity or uri is null. It returns 7 or 6, carrying the uri, when the http rule or the
     * whitelist blocks a web link, and 1 when no app takes an other-scheme link. For hparents
     * links it passes on whatever routeToHandler returns. applyExternal is used only by that
     * router.
     */
    fun handleLink(activity: Activity?, uri: Uri?, applyExternal: Boolean): HandleResult {
        // Booleans reach the proxy as a byte, 1 for true and 0 for false.
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(
                activity,
                uri,
                (if (applyExternal) 1 else 0).toByte()
            ), this, changeQuickRedirect, false, 15149
        )
        return if (proxyResult.isSupported) {
            proxyResult.result as HandleResult
        } else {
            HLogger.tag("module-link")
                .d("DeepLinkHandler handleLink, activity = [" + activity + "], uri = [" + uri + ']')
            // This runs before the null check, so a waiting skip-guide observer takes the link
            // even when activity is null, and nothing more is done with it.
            if (consumeSkipGuideLink(uri)) {
                return HandleResult(0)
            } else if (activity != null && uri != null) {
                // The id is stored before the scheme switch, so it is kept even when the link is
                // later blocked or fails.
                applyDeviceUserIdFromLink(uri)
                val scheme = uri.getScheme()
                val result: HandleResult = when (scheme) {
                    "http", "https" -> {
                        var host = uri.getHost()
                        // A filtered host returns straight out of handleLink, so this case never
                        // reaches the failure log below.
                        if (host != null && HSettings.schemaSetting().isFilteredUrl(host)) {
                            return HandleResult(2)
                        }

                        val context: Context = activity
                        val isDebugMode = ChannelUtil.isDebugEnable(context)
                        // The http check comes first: a plain http link gets code 7 even when its
                        // host is also off the whitelist.
                        if (!isHttpAllowed(isDebugMode, uri)) {
                            showWhiteListAlert(
                                activity,
                                uri
                            )
                            HandleResult(7, uri)
                        } else if (!isUrlAllowed(isDebugMode, uri)) {
                            showWhiteListAlert(
                                activity,
                                uri
                            )
                            HandleResult(6, uri)
                        } else {
                            // These query flags default to false when absent, and hide_bar is
                            // passed negated to startWebActivity2. For ?hide_bar=true&title=Help,
                            // the page opens with that flag false and the title Help.
                            var hideBar =
                                uri.getBooleanQueryParameter("hide_bar", false)
                            var hideStatus =
                                uri.getBooleanQueryParameter("loading_layer", false)
                            var title = uri.getQueryParameter("title")
                            var autoRotateVideo =
                                uri.getBooleanQueryParameter("auto_rotate_video", false)
                            var webViewService =
                                load(WebViewService::class.java)
                            // The web page receives the whole link, query string included.
                            var url = uri.toString()
                            webViewService.startWebActivity2(
                                context,
                                url,
                                title,
                                !hideBar,
                                autoRotateVideo,
                                hideStatus = hideStatus
                            )
                            HandleResult(0)
                        }
                    }

                    "hparents" -> {
                        // Routing and its exception handling live in routeToHandler, and its code
                        // is returned unchanged.
                        routeToHandler(
                            activity,
                            uri,
                            applyExternal
                        )
                    }

                    "tiangong" -> {
                        var host = uri.getHost()
                        // Only the previewMaterial host triggers anything, yet every tiangong link
                        // reports 0.
                        if (host == "previewMaterial") {
                            openHomeBannerPreview(activity, uri)
                        }
                        HandleResult(0)
                    }

                    else -> try {
                        // Other schemes go to whichever installed app declares a VIEW handler for
                        // them.
                        var intent =
                            Intent("android.intent.action.VIEW", uri)
                        // The tracked current activity, not the activity argument, both queries
                        // and starts the intent, so with no current activity the result is 1.
                        var currentActivity = ActivityManager.getInstance().currentActivity
                        val pm: PackageManager? = currentActivity?.packageManager
                        var activities: List<ResolveInfo?>? = null
                        if (pm != null) {
                            activities = pm.queryIntentActivities(intent, 0)
                        }
                        if (currentActivity != null && activities != null && activities.size > 0) {
                            // setFlags replaces any flags on the intent with
                            // FLAG_ACTIVITY_NEW_TASK alone.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            currentActivity.startActivity(intent)
                            HandleResult(0)
                        } else {
                            HandleResult(1)
                        }
                    } catch (e: Exception) {
                        HLogger.tag("module-link").e(e, "Parse schema fail!")
                        HandleResult(1)
                    }
                }
                // Any nonzero code from the switch is logged with the calling activity's class
                // name.
                if (result.code != 0) {
                    HLogger.tag("module-link")
                        .e({
                            "DeepLinkHandler.handleLink: failed!, uri: " + uri + ", from: " + activity.javaClass.simpleName
                        })
                }
                result
            } else {
                HandleResult(3)
            }
        }
    }

    /**
     * Hands the link to DeepLinkRouter, using its host as the route key and passing no extra data.
     * If the router throws an exception, it is logged and turned into code 4.
     */
    private fun routeToHandler(
        activity: Activity,
        uri: Uri,
        applyExternal: Boolean
    ): HandleResult {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(
                activity,
                uri,
                (if (applyExternal) 1 else 0).toByte()
            ), this, changeQuickRedirect, false, 15147
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as HandleResult
        } else {
            try {
                return DeepLinkRouter.handle(uri.getHost(), activity, uri, applyExternal, null)
            } catch (e: Exception) {
                HLogger.tag("module-link").e(e, "Parse schema fail!")
                return HandleResult(4)
            }
        }
    }

    /**
     * Claims the link only while SkipGuideSubject has subscribers and is not yet completed. It
     * reports whether skip_guide equals exactly "true", so "1" or "TRUE" count as false, and
     * passes source or an empty string. It also saves the whole link in DeepLinkPrefs. Returning
     * true makes handleLink stop with code 0.
     */
    private fun consumeSkipGuideLink(uri: Uri?): Boolean {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(uri),
            this,
            changeQuickRedirect,
            false,
            15152
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        } else if (uri == null) {
            return false
        } else if (!SkipGuideSubject.hasSubscribers()) {
            return false
        } else if (SkipGuideSubject.isCompleted()) {
            return false
        } else {
            var originUrl = uri.toString()
            if (TextUtils.isEmpty(originUrl)) {
                return false
            } else {
                var skipGuide = uri.getQueryParameter("skip_guide")
                var source = uri.getQueryParameter("source")
                SkipGuideSubject.setResult(
                    "true" == skipGuide,
                    source ?: ""
                )
                DeepLinkPrefs.urlBeforeCheckSkipGuide = uri.toString()
                return true
            }
        }
    }

    /**
     * Copies device_user_id into BabyCenterPs. The link ?device_user_id=123 stores 123, a
     * non-numeric value such as abc stores 0, and a link without the parameter leaves the stored
     * value untouched.
     */
    private fun applyDeviceUserIdFromLink(uri: Uri?) {
        if (!PatchProxy.proxy(
                arrayOf<Any?>(uri),
                this,
                changeQuickRedirect,
                false,
                15150
            ).isSupported
        ) {
            if (uri != null) {
                try {
                    var s = uri.getQueryParameter("device_user_id")
                    if (s != null) {
                        BabyCenterPs.deviceUserIdFromLink = s.toLongOrNull() ?: 0L
                    }
                } catch (e: Exception) {
                    HLogger.tag("module-link").e(
                        e,
                        { "DeepLinkHandler.urlInterceptor" })
                }
            }
        }
    }

    /**
     * Only plain http is ever refused, so any other scheme, https included, passes. An http link
     * passes only in debug mode with the debug panel's http check off. Because && binds tighter
     * than ||, the condition reads (debug and check off) or not http.
     */
    private fun isHttpAllowed(isDebugMode: Boolean, uri: Uri): Boolean {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>((if (isDebugMode) 1 else 0).toByte(), uri),
            this,
            changeQuickRedirect,
            false,
            15154
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        } else {
            if (isDebugMode && !DebugPanelSharedPs.urlHttpCheckEnabled || !TextUtils.equals(uri.getScheme(), "http")) {
                return true
            }
            return false
        }
    }

    /**
     * The host whitelist is skipped when the remote setting disables it, or in debug mode with the
     * debug panel's whitelist check off. Otherwise isHostInWhiteList decides.
     */
    private fun isUrlAllowed(isDebugMode: Boolean, uri: Uri): Boolean {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>((if (isDebugMode) 1 else 0).toByte(), uri),
            this,
            changeQuickRedirect,
            false,
            15151
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        } else {
            if (isDebugMode && !DebugPanelSharedPs.urlWhiteListEnabled || !HSettings.urlWhiteListSetting().enableWhitelistUrl) {
                return true
            }
            return isHostInWhiteList(uri)
        }
    }

    private fun isHostInWhiteList(uri: Uri): Boolean {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(uri),
            this,
            changeQuickRedirect,
            false,
            15153
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        } else {
            // The host passes when it equals one of the configured suffixes or ends with it at a label boundary.
            var suffixList: Iterable<String> = HSettings.urlWhiteListSetting().whitelistUrl
            var isAllowed = false
            // The host is read on each pass. An empty suffix list or a null host leaves the result
            // false.
            for (suffix in suffixList) {
                var host: String? = uri.getHost()
                isAllowed = if (host != null) {
                    hostMatchesSuffix(host, suffix)
                } else {
                    false
                }
                if (isAllowed) {
                    break
                }
            }
            return isAllowed
        }
    }

    /**
     * For host a.example.org and suffix example.org, the character at index 13 - 11 - 1 = 1 is
     * '.', so they match. For badexample.org that character is 'd', so it fails. A suffix equal to
     * the host, or one starting with '.', matches directly, and an empty suffix never matches.
     */
    private fun hostMatchesSuffix(host: String, suffix: String): Boolean {
        if (suffix.isEmpty() || !host.endsWith(suffix)) {
            return false
        }
        if (host.length == suffix.length || suffix.startsWith(".")) {
            return true
        }
        return host[host.length - suffix.length - 1] == '.'
    }

    private fun showWhiteListAlert(activity: Activity, uri: Uri) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(activity, uri),
                this,
                changeQuickRedirect,
                false,
                15148
            ).isSupported
        ) {
            return
        }
        var urlToShow: String? = uri.getHost()
        var urlForApm: String? = uri.getHost()
        var scheme: String? = uri.getScheme()
        if (scheme != null) {
            if (scheme.isBlank()) {
                scheme = null
            }
            if (scheme != null) {
                urlToShow = "$scheme://$urlToShow"
            }
        }

        var path: String? = uri.getPath()
        if (path != null) {
            if (path.isBlank()) {
                path = null
            }
            if (path != null) {
                urlForApm = "$urlForApm$path"
            }
        }

        // The right button tries to open the blocked link outside the app through ACTION_VIEW. If
        // no app can handle it, a toast is shown instead.
        HAlert.show(activity) {
            title = ResUtils.string(R.string.deeplink_white_list_alert_title)
            message = ResUtils.string(
                R.string.deeplink_white_list_alert_message,
                urlToShow
            )
            buttonLeft = ResUtils.string(R.string.deeplink_white_list_alert_button_negative)
            buttonRight = ResUtils.string(R.string.deeplink_white_list_alert_button_positive)
            actionRight {
                try {
                    activity.startActivity(Intent("android.intent.action.VIEW", uri))
                } catch (e: ActivityNotFoundException) {
                    HToast.show(R.string.deeplink_white_list_alert_cannot_handle)
                }
            }
        }
        // The event is sent as soon as the alert is shown, whatever the user then chooses, and
        // logExtra stays empty.
        var logExtra: JSONObject = JSONObject()
        var categoryExtra: JSONObject = JSONObject()
        categoryExtra.put("url", urlForApm)
        ApmAgent.monitorEvent("webview_whitelist_block", logExtra, categoryExtra, null)
    }

    private fun openHomeBannerPreview(activity: Activity?, uri: Uri?) {
        if (!PatchProxy.proxy(
                arrayOf<Any?>(activity, uri),
                this,
                changeQuickRedirect,
                false,
                15155
            ).isSupported
        ) {
            // The versionId parameter only has to be present by name, even with an empty value. It
            // is forwarded to the Flutter route as the only map entry.
            if (uri != null && uri.getQueryParameterNames().contains("versionId")
                && activity != null
            ) {
                load(IFlutterService::class.java).toHFlutterPage(
                    activity, "/homebanner_preview",
                    "", hashMapOf("versionId" to uri.getQueryParameter("versionId"))
                )
            }
        }
    }

    class HandleResult @JvmOverloads constructor(val code: Int, val unsupportedUri: Uri? = null)
}
