/*
 * Takes the user to the parents community tab, choosing the route by isInternal. Internal links
 * open the main activity on that tab through the home service. Other links publish an HEventPool
 * event that asks for the tab to be selected.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.sp.FlutterSharedPrefs
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.home.api.IHomeService
import org.json.JSONObject

class ParentsCommunityHandler : DeepLinkRoute {
    override fun getHostName(): String = "parents_community"

    override fun handle(
        activity: Activity,
        uri: Uri,
        isInternal: Boolean,
        extra: JSONObject?
    ): DeepLinkHandler.HandleResult {
        if (!isInternal) {
            // When the stored flag says the tab is visible, every tracked activity whose class is
            // not the home activity class is finished first. This leaves only home activities
            // running when the event below is published.
            if (FlutterSharedPrefs.instance.parentsCommunityTabVisible) {
                ActivityManager.getInstance().getActivityList().forEach {
                    if (it.javaClass != load(IHomeService::class.java).getHomeActivityClz()) {
                        it.finish()
                    }
                }
            }
            HEventPool.publish(HEvent("select_parents_community_tab", null))
        } else {
            load(IHomeService::class.java).toMainActivity(activity, "parents_community")
        }
        return DeepLinkHandler.HandleResult(0)
    }
}
