/*
 * Plays a video described by the "video_infos" query value of a "simple_video" link. It reports 3
 * when that value is missing or empty, and otherwise passes it to the video service and reports 0.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.video.api.IVideoService
import org.json.JSONObject

class SimpleVideoDeepLinkHandler : DeepLinkRoute {

    override fun getHostName(): String {
        return "simple_video"
    }

    override fun handle(
        activity: Activity,
        uri: Uri,
        logParam: Boolean,
        extra: JSONObject?
    ): DeepLinkHandler.HandleResult {
        val videoInfos = uri.getQueryParameter("video_infos")
        // A null or empty value is reported to ExceptionMonitor with the value attached, then the
        // handler stops before the video service is touched.
        if (videoInfos == null || videoInfos.isEmpty()) {
            ExceptionMonitor.ensureNotReachHere(
                Exception("videoInfos is wrong on startSimpleVideoPage()"),
                "videoInfos=$videoInfos"
            )
            // 3: required query parameter missing or empty
            return DeepLinkHandler.HandleResult(3)
        }
        // The value goes through as the string getQueryParameter returns, already percent-decoded,
        // with no parsing here.
        load(IVideoService::class.java).startVideoUIByVideoModel(activity, videoInfos)
        return DeepLinkHandler.HandleResult(0)
    }

}
