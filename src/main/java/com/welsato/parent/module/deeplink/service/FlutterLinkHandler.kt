/*
 * Deep-link route that copies the URI query into an argument map and opens the Flutter page named
 * by "route". Offline community routes are refused with a toast and result 5. Otherwise, "true"
 * and "false" strings become booleans and a push flag is added. Mini-app callers get a skip menu,
 * and the activity is closed after navigation. Result 0 means the Flutter service accepted the
 * page; otherwise a not-supported toast appears and result 2 is returned.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.common.base.AppUtils
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.flutter.api.FlutterMenuInfo
import com.welsato.parent.module.flutter.api.IFlutterService
import com.welsato.parent.module.flutter.api.MenuInfo
import org.json.JSONObject

class FlutterLinkHandler : DeepLinkRoute {

    override fun handle(
        activity: Activity,
        uri: Uri,
        fromPush: Boolean,
        msg: JSONObject?
    ): DeepLinkHandler.HandleResult {
        val params = hashMapOf<String, Any>()
        for (name in uri.queryParameterNames) {
            // getQueryParameter returns the first value for a name, so a repeated parameter keeps
            // only one value.
            params[name] = uri.getQueryParameter(name) ?: ""
        }

        if (params.containsKey("route")) {
            //屏蔽下线的社区相关页
            val route = params["route"] as? String
            if (isOfflineRoute(route)) {
                HToast.show(R.string.deeplink_community_offline)
                return DeepLinkHandler.HandleResult(5)
            }
        }
        params["is_push"] = fromPush

        // Only values of existing keys are replaced, so the map can be changed safely while it is
        // being iterated. For example, show=true becomes Boolean true, while is_push is already a
        // Boolean and stays as it is.
        for (entry in params.entries) {
            val key = entry.key
            entry.value.let {
                if (it == "true")
                    params[key] = true
                else if (it == "false")
                    params[key] = false
            }
        }

        var menuInfo: FlutterMenuInfo? = null
        if (params.containsKey("ma_callerProcessIdentify")) {
            val value = params["ma_callerProcessIdentify"]!!
            // A caller whose identifier contains "miniapp" gets no back icon, one skip menu item,
            // and close_before set.
            if (value.toString().contains("miniapp")) {
                params["show_back_icon"] = false
                params["close_before"] = true
                menuInfo = FlutterMenuInfo(arrayListOf(MenuInfo(AppUtils.getString(R.string.deeplink_flutter_skip))), 1)
            }
        }
        val isToFlutterTarget =
            load<IFlutterService>().toHFlutterPage(
                activity,
                params["route"] as? String ?: "",
                params["title"] as? String ?: "",
                params,
                menuInfo
            )
        // This is also true when the link itself carries close_before=true, because the loop above
        // turned that value into a Boolean.
        if (params["close_before"] == true) {
            activity.finish()
        }
        return if (isToFlutterTarget) {
            DeepLinkHandler.HandleResult(0)
        } else {
            HToast.show(R.string.basebiz_cur_version_not_support_hint)
            DeepLinkHandler.HandleResult(2)
        }
    }

    /**
     * Route names that are blocked as offline community pages.
     */
    private val offlineRoutes = listOf(
        "ugc_detail_page", "ugc_story_page",
        "publish_music_category_page", "publish_music_all_page",
        "program_lesson_detail", "community_feed_detail", "community_program",
        "community_page"
    )

    private fun isOfflineRoute(route: String?): Boolean {
        return route != null && offlineRoutes.contains(route)
    }

    override fun getHostName(): String {
        return "flutter"
    }
}
