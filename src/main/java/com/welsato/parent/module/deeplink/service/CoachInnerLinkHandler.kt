/*
 * Deprecated route for the coach_on_inner_application host that sends the user to the coach tab on
 * the home screen. It copies the link's query parameters into a map, adds the current web view URL
 * under "url", and finishes every tracked activity whose class is not the home activity class. It
 * then publishes a SelectCoachTab event carrying the map. It never starts the home activity or
 * waits for it, so the event is published even when no home activity is in the list.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.module.web.api.WebViewService
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.home.api.IHomeService
import org.json.JSONObject

@Deprecated(message = "现在统一使用coach_on_outside_application进行跳转")
class CoachInnerLinkHandler : DeepLinkRoute {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun handle(context: Activity, uri: Uri, isColdStart: Boolean, json: JSONObject?): DeepLinkHandler.HandleResult {
        // A patch set in patchRedirect can take over the call; when it reports isSupported its
        // result is returned and nothing below runs. isColdStart is passed to it as a byte, 1 or
        // 0.
        val result = PatchProxy.proxy(arrayOf<Any?>(context, uri, if (isColdStart) 1.toByte() else 0.toByte(), json), this, patchRedirect, false, 15245)
        if (result.isSupported) {
            return result.result as DeepLinkHandler.HandleResult
        }
        // A LinkedHashMap keeps the query parameters in the order the URI lists them.
        val linkedHashMap: MutableMap<String, String?> = LinkedHashMap()
        val queryParameterNames = uri.queryParameterNames
        if (queryParameterNames != null) {
            for (str in queryParameterNames) {
                linkedHashMap.put(str, uri.getQueryParameter(str))
            }
        }

        // Written after the query loop, so a query parameter named url is replaced by the current
        // web view URL.
        linkedHashMap.put("url", load(WebViewService::class.java).getCurrentUrl(context))

        for (activity in ActivityManager.getInstance().activityList) {
            if (activity.javaClass != load(IHomeService::class.java).getHomeActivityClz()) {
                // finish all activities except the home activity
                activity.finish()
            }
        }
        HEventPool.publish(HEvent("SelectCoachTab", linkedHashMap))
        return DeepLinkHandler.HandleResult(0)
    }

    override fun getHostName(): String {
        return "coach_on_inner_application"
    }
}
