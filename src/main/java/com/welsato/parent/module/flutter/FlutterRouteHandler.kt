package com.welsato.parent.module.flutter

import android.app.Activity
import android.content.Context
import com.bytedance.flutter.vessel.route.INativeRouteHandler
import com.bytedance.frameworks.baselib.network.http.util.UrlBuilder
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.util.ActivityUtil
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.flutter.api.IFlutterService

object FlutterRouteHandler : INativeRouteHandler {

    override fun handleNativeRoute(context: Context?, url: String?, extraArgs: Map<String, Any>?) {
        HLogger.tag(TAG).d("openUrl:${url} extraArgs:${extraArgs}")
        if (url == "hparents://flutter") {
            // Nothing opens when there is no route argument or when the context is not an
            // Activity.
            extraArgs?.get("route")?.toString()?.let { route ->
                val params = (extraArgs?.get("params") as? HashMap<String, Any>) ?: HashMap()
                val title = (params.get("title") as? String).orEmpty()
                (context as? Activity)?.let {
                    load(IFlutterService::class.java).toHFlutterPage(it, route, title, params)
                }
            }
        } else {
            val instance = UrlBuilder(url)
            // Each value is passed through toString, so a null value becomes the text "null".
            extraArgs?.forEach { (key, value) -> instance.addParam(key, value.toString()) }
            val link = instance.build()
            load(IDeepLinkService::class.java).jump(ActivityUtil.getActivityByContext(context), link)
        }
    }
}
