/*
 * Opens the teaching-video screen from a "video_teaching" link. It checks four required query
 * values, records an optional item id on the current top page, and then starts the video service's
 * teaching UI. It reports 3 when a required value is missing and 0 otherwise.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.welsato.common.track.PageStack2
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.video.api.IVideoService
import org.json.JSONObject

class VideoTeachingDeepLinkHandler : DeepLinkRoute {

    override fun getHostName(): String {
        return "video_teaching"
    }

    override fun handle(
        activity: Activity,
        uri: Uri,
        logParam: Boolean,
        extra: JSONObject?
    ): DeepLinkHandler.HandleResult {
        val videoModel = uri.getQueryParameter("video_model")
        // Only video_model is checked for emptiness and reported to ExceptionMonitor. The later
        // required values return 3 silently and are accepted when empty.
        if (videoModel == null || videoModel.isEmpty()) {
            ExceptionMonitor.ensureNotReachHere(
                Exception("videoModel is wrong on startTeachingVideoPage()"),
                "videoModel=$videoModel"
            )
            // 3: required query parameter missing or empty
            return DeepLinkHandler.HandleResult(3)
        }
        val coverImage = uri.getQueryParameter("cover_image")
            ?: return DeepLinkHandler.HandleResult(3)
        val canPlay = uri.getQueryParameter("can_play")
            ?: return DeepLinkHandler.HandleResult(3)
        // toBoolean is true only for "true" in any letter case, so "TRUE" gives true and "1" or
        // "yes" give false.
        val onlyAudio = canPlay.toBoolean()
        val vid = uri.getQueryParameter("vid")
            ?: return DeepLinkHandler.HandleResult(3)
        val matrixItemId = uri.getQueryParameter("matrix_item_id")
        // matrix_item_id is optional, so null can be passed to addParams here. When no page is on
        // the stack, nothing is recorded.
        PageStack2.peekPage()?.pageInfo?.addParams("matrix_item_id", matrixItemId)
        // This runs after the page-info update, so the top page already holds matrix_item_id when
        // the video screen starts.
        load(IVideoService::class.java).startTeachingVideoUI(
            activity,
            vid,
            "",
            videoModel,
            coverImage,
            onlyAudio,
            false,
            false,
            100
        )
        return DeepLinkHandler.HandleResult(0)
    }

}
