/*
 * Reads a JSON stroke description from the strokeInfo query parameter and opens the handwriting
 * evaluation dialog with its words, start index, word count and step. Without strokeInfo the
 * result is HandleResult(3). With it the result is HandleResult(0), even when the word list is
 * empty and no dialog opens.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.google.gson.JsonParser
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.chinesewords.api.IChineseWordsService
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import org.json.JSONObject

/**
 * 文化课-识字助手-开启手写评测弹窗
 */
class ChineseWordHandWriteHandler : DeepLinkRoute {

    override fun handle(
        activity: Activity,
        uri: Uri,
        fromExternal: Boolean,
        parameters: JSONObject?
    ): DeepLinkHandler.HandleResult {
        val strokeInfo = uri.getQueryParameter("strokeInfo")
        if (strokeInfo != null) {
            /**
             * strokeInfo Json 字符串格式如下：
             * {
             *   "words": ["朝", "阳"],
             *   "startIndex": 0,
             *   "wordCount": 2,
             *   "step": 1
             * }
             */
            val json = JsonParser().parse(strokeInfo)
            // The parsed value must be a JSON object that holds all four keys with the shown
            // types, because nothing is checked before they are read.
            val map = json.asJsonObject
            // Elements stay JsonElement values, so for the sample above the dialog receives two
            // elements for 朝 and 阳 rather than Kotlin strings.
            val words = map.get("words").asJsonArray.toList()
            val startIndex = map.get("startIndex").asInt
            val wordCount = map.get("wordCount").asInt
            val step = map.get("step").asInt
            if (words.isNotEmpty()) {
                load<IChineseWordsService>().showWritingDialog(activity, words, startIndex, wordCount, step)
            }
            return DeepLinkHandler.HandleResult(0)
        }
        return DeepLinkHandler.HandleResult(3)
    }

    override fun getHostName(): String = "chinese_word_hand_write"
}
