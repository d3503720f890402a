/*
 * Starts the chinese words video player through the video service when the videoModel query
 * parameter is present, and returns HandleResult(0). Otherwise nothing starts and HandleResult(3)
 * is returned.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.video.api.IVideoService
import org.json.JSONObject

/**
 * 识字助手-视频播放
 */
class VideoChineseWordsHandler : DeepLinkRoute {

    override fun handle(
        activity: Activity,
        uri: Uri,
        fromExternal: Boolean,
        parameters: JSONObject?
    ): DeepLinkHandler.HandleResult {
        val videoModel = uri.getQueryParameter("videoModel")
        if (videoModel != null) {
            // word and word_card_id are optional and default to the empty string. videoModel is
            // passed on as the raw decoded string without parsing.
            val word = uri.getQueryParameter("word") ?: ""
            val wordCardId = uri.getQueryParameter("word_card_id") ?: ""
            val provider = load<IVideoService>()
            provider.startVideoChineseWords(activity, videoModel, word, wordCardId)
            return DeepLinkHandler.HandleResult(0)
        }
        return DeepLinkHandler.HandleResult(3)
    }

    override fun getHostName(): String = "chinese_word_video_player"
}
