/*
 * Decodes a dictation text and a practice record from JSON query parameters and starts the Chinese
 * practice activity with them. It also passes the grade, the allowed dimensions and a flag for
 * generating a new practice. Both textJson and recordJson are required; if either is missing,
 * nothing starts and HandleResult(3) is returned. The calling activity can be finished afterwards
 * when close_before asks for it.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.google.gson.JsonParser
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.h.model_dict_practice.proto.Model_DictPractice
import com.welsato.h.model_dictation.proto.Model_Dictation
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.chinesewords.api.IChineseWordsService
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.deeplink.getIntQueryParameter
import org.json.JSONObject

/**
 * 文化课-识字助手-测评卡片和默写测评跳转
 */
class ChineseWordPracticeCardHandler : DeepLinkRoute {

    override fun handle(
        activity: Activity,
        uri: Uri,
        fromExternal: Boolean,
        parameters: JSONObject?
    ): DeepLinkHandler.HandleResult {
        // 1 is passed as the fallback when grade is absent.
        val grade = uri.getIntQueryParameter("grade", 1)
        val textJson = uri.getQueryParameter("textJson")
        val recordJson = uri.getQueryParameter("recordJson")
        // getBooleanQueryParameter returns the default false for an absent key and treats "false"
        // or "0" as false; any other value counts as true.
        val needGenerateNewPractice = uri.getBooleanQueryParameter("need_generate_new_practice", false)
        val closeBefore = uri.getBooleanQueryParameter("close_before", false)
        val availableDimensionEntrance = uri.getQueryParameter("available_dimension")
        // Stays empty when available_dimension is absent; for "[1,2]" it becomes [1, 2]. It is
        // filled before the textJson check, so the parse runs even when the handler then returns
        // HandleResult(3).
        val availableDimension = mutableListOf<Int>()
        if (availableDimensionEntrance != null) {
            /**
             * availableDimension Json 字符串格式如下：
             * [1,2]
             */
            val json = JsonParser().parse(availableDimensionEntrance)
            val list = json.asJsonArray
            availableDimension.addAll(list.map { it.asInt }.toList())
        }

        if (textJson != null && recordJson != null) {
            val text = GsonUtils.getGson().fromJson(textJson, Model_Dictation.Text::class.java)
            val practiceRecord = GsonUtils.getGson()
                .fromJson(recordJson, Model_DictPractice.UserDictPracticeRecord::class.java)
            val provider = load<IChineseWordsService>()
            provider
                .startChinesePracticeActivity(
                    activity,
                    text,
                    practiceRecord,
                    grade,
                    availableDimension,
                    needGenerateNewPractice
                )
            // The start request is issued before finish, while the calling activity is still
            // alive.
            if (closeBefore) {
                activity.finish()
            }
            return DeepLinkHandler.HandleResult(0)
        }
        return DeepLinkHandler.HandleResult(3)
    }

    override fun getHostName(): String = "chinese_word_practice_card"
}
