/*
 * Builds the JSON payload for a question card template by serializing the scene, item and extra
 * data once through Gson. Later edits to the extra data go through updateExtraData, which changes
 * the shared ExtraData object and swaps its re-serialized form into the same JSON. That call is
 * timed and logged.
 */
package com.welsato.parent.module.homeworkdetail.common.questioncard.modelv1

import com.welsato.common.base.log.HLogger
import com.welsato.common.track.TimeTracker
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.h.model_image_search.proto.Model_ImageSearch.ImageSearchItem
import com.welsato.parent.module.questioncard.base.biz.QuestionTemplateData
import com.welsato.parent.module.questioncard.base.biz.QuestionTemplateData.ExtraData
import org.json.JSONObject

/**
 * 题卡模板数据
 */
class QuestionTemplate private constructor(
    scene: Int,
    imageSearchItem: ImageSearchItem,
    private val extraData: ExtraData
) {
    /**
     * Built once in init; after that, only its "extraData" entry changes.
     */
    val templateJson: JSONObject

    init {
        val template = QuestionTemplateData()
        template.scene = scene
        template.data = imageSearchItem
        template.extraData = extraData
        templateJson = JSONObject(GsonUtils.toJson(template))
    }

    fun updateExtraData(invoker: ExtraData.() -> Unit) {
        TimeTracker.startTrack("updateExtraDataParams")
        // Changes the same ExtraData instance that was serialized in init, so the change persists
        // for later calls.
        invoker.invoke(extraData)
        val json = JSONObject(GsonUtils.toJson(extraData))
        // Replaces only the extraData entry; the scene and item data stay as they were first
        // serialized.
        templateJson.put("extraData", json)
        val spendTime = TimeTracker.endTrack("updateExtraDataParams")
        HLogger.tag("questioncard-module").d {
            "updateExtraDataParams spendTime=$spendTime"
        }
    }

    companion object {

        /**
         * 构建题卡框架
         * @param imageSearchItem 题卡内容
         */
        fun create(
            scene: Int,
            imageSearchItem: ImageSearchItem,
            extraData: ExtraData,
        ): QuestionTemplate {
            // The constructor is private, so templates can only be built through this factory.
            return QuestionTemplate(
                scene,
                imageSearchItem,
                extraData,
            )
        }
    }
}
