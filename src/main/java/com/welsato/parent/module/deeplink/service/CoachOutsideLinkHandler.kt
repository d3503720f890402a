/*
 * Handles the coach_on_outside_application host by getting a SelectCoachTab event to the home
 * screen, starting the home activity first when none is tracked. handle builds the event map from
 * the query parameters plus the current web view URL. If a home activity is already in the list,
 * it publishes the map at once. Otherwise it registers a HomeReadyListener on NOTI_MAIN_PAGE_READY
 * and then asks the home service to start home. On both paths, finishOtherActivities then closes
 * every tracked activity that is not the home class.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.module.web.api.WebViewService
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.home.api.IHomeService
import org.json.JSONObject

class CoachOutsideLinkHandler : DeepLinkRoute {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun handle(context: Activity, uri: Uri, isColdStart: Boolean, json: JSONObject?): DeepLinkHandler.HandleResult {
        // A patch in patchRedirect may replace the whole method; isColdStart reaches it as byte 1
        // or 0.
        val result = PatchProxy.proxy(arrayOf<Any?>(context, uri, if (isColdStart) 1.toByte() else 0.toByte(), json), this, patchRedirect, false, 15247)
        if (result.isSupported) {
            return result.result as DeepLinkHandler.HandleResult
        }
        val linkedHashMap: MutableMap<String, String?> = LinkedHashMap()
        val iterator = uri.queryParameterNames.iterator()
        while (iterator.hasNext()) {
            val str = iterator.next()
            linkedHashMap[str] = uri.getQueryParameter(str)
        }
        // Set after the query loop, so any url query parameter is overwritten by the current web
        // view URL.
        linkedHashMap["url"] = load(WebViewService::class.java).getCurrentUrl(context)
        val homeService = load(IHomeService::class.java)
        var isHomeVisible = false
        val homeClass = homeService.getHomeActivityClz()
        // The whole list is scanned, and the flag only records that some instance of the home
        // class exists, not that it is in front.
        for (activity in ActivityManager.getInstance().activityList) {
            if (activity.javaClass == homeClass) {
                isHomeVisible = true
            }
        }
        // 判断首页 Activity 是否已存在
        if (isHomeVisible) {
            HEventPool.publish(HEvent("SelectCoachTab", linkedHashMap))
        } else {
            // The listener is added before toMainActivityHome, so it is already in place when the
            // new home screen reports it is ready.
            HEventPool.addListener("NOTI_MAIN_PAGE_READY",
                    HomeReadyListener(linkedHashMap))
            homeService.toMainActivityHome(context, false)
        }
        // Runs on both branches after the event is published or the home start is requested. It
        // reads the activity list again rather than reusing the earlier scan.
        this.finishOtherActivities()
        return DeepLinkHandler.HandleResult(0)
    }

    private fun finishOtherActivities() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 15248).isSupported) {
            return
        }
        val homeActivityClass = load(IHomeService::class.java).getHomeActivityClz()
        for (activity in ActivityManager.getInstance().activityList) {
            if (activity.javaClass != homeActivityClass) {
                activity.finish()
            }
        }
    }

    override fun getHostName(): String {
        return "coach_on_outside_application"
    }

    /**
     * Holds the event map until the home screen signals readiness; each cold path through handle
     * adds a new instance.
     */
    class HomeReadyListener(private val map: Map<String, String?>) : HEventListener() {
        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun callback(event: HEvent): Boolean {
            val result = PatchProxy.proxy(arrayOf<Any?>(event), this, com.welsato.parent.module.deeplink.service.CoachOutsideLinkHandler.HomeReadyListener.patchRedirect, false, 15246)
            if (result.isSupported) {
                return result.result as Boolean
            } else {
                HEventPool.publish(HEvent("SelectCoachTab", map))
                // Removing itself after publishing makes each listener fire once, so a later
                // NOTI_MAIN_PAGE_READY does not select the coach tab again.
                HEventPool.removeListener("NOTI_MAIN_PAGE_READY", this)
                return true
            }
        }

    }
}
