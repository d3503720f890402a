/*
 * Handles the "web" deep link by extracting an inner target URI and either passing it to
 * ACTION_VIEW or, after an http check and a whitelist check, opening it in WebViewService's web
 * activity. Display flags are read from the target first and the outer link second, and
 * close_before can finish the calling activity afterwards. It returns 3 when no target is
 * extracted, 7 or 6 with the target when a check blocks it, and 0 otherwise.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.quality.biz.WebPracticeHelper
import com.welsato.common.base.ChannelUtil
import com.welsato.module.web.api.WebViewService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.deeplink.helper.UrlWhiteListHelper
import org.json.JSONObject

class WebDeepLinkHandler : DeepLinkRoute {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getHostName() = "web"

    override fun handle(
        activity: Activity,
        uri: Uri,
        internal: Boolean,
        json: JSONObject?
    ): DeepLinkHandler.HandleResult {
        // Hotfix redirection hook
        val patchResult = PatchProxy.proxy(
            arrayOf<Any?>(activity, uri, (if (internal) 1 else 0).toByte(), json),
            this, changeQuickRedirect, false, 15344
        )
        if (patchResult.isSupported) {
            return patchResult.result as DeepLinkHandler.HandleResult
        }
        val targetUri = UrlWhiteListHelper.extractTargetUri(uri) ?: return DeepLinkHandler.HandleResult(3)

        // With system_browser=true the intent is started right away and the handler returns 0
        // before either check below.
        if (uri.getBooleanQueryParameter("system_browser", false)) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, targetUri))
            return DeepLinkHandler.HandleResult(0)
        }

        // The http check runs first, so a target failing both reports 7; each block shows an alert
        // before returning.
        val isDebug = ChannelUtil.isDebugEnable(activity)
        if (!UrlWhiteListHelper.isHttpAllowed(isDebug, targetUri)) {
            UrlWhiteListHelper.showBlockedAlert(activity, targetUri)
            return DeepLinkHandler.HandleResult(7, targetUri)
        }
        if (!UrlWhiteListHelper.checkUrlWhiteList(isDebug, targetUri)) {
            UrlWhiteListHelper.showBlockedAlert(activity, targetUri)
            return DeepLinkHandler.HandleResult(6, targetUri)
        }

        // Each flag takes the target's own value, then the outer link's value, then the literal
        // default; e.g. no hide_bar on the target but hide_bar=true outside gives true, which is
        // passed inverted below.
        val autoRotateVideo = targetUri.getBooleanQueryParameter("auto_rotate_video",
            uri.getBooleanQueryParameter("auto_rotate_video", false))
        val hideBar = targetUri.getBooleanQueryParameter("hide_bar",
            uri.getBooleanQueryParameter("hide_bar", false))
        val backPressedToFinish = targetUri.getBooleanQueryParameter("back_pressed_to_finish",
            uri.getBooleanQueryParameter("back_pressed_to_finish", true))
        val loadingLayer = targetUri.getBooleanQueryParameter("loading_layer",
            uri.getBooleanQueryParameter("loading_layer", false))

        val targetUrl = targetUri.toString()
        WebPracticeHelper.reportTutoringLink(targetUrl)
        load(WebViewService::class.java)
            .startWebActivity(
                activity,
                targetUrl,
                uri.getQueryParameter("title"),
                !hideBar,
                autoRotateVideo,
                backPressedToFinish,
                loadingLayer
            )
        // Checked after the web activity is requested, so finishing the caller comes last.
        if (targetUri.getBooleanQueryParameter("close_before", uri.getBooleanQueryParameter("close_before", false))) {
            activity.finish()
        }
        return DeepLinkHandler.HandleResult(0)
    }
}
