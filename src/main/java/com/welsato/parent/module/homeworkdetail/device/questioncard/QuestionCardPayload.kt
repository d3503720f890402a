package com.welsato.parent.module.homeworkdetail.device.questioncard

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.TimeTracker
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.parent.module.questioncard_device.biz.QuestionTemplateData
import com.welsato.parent.module.questioncard_device.biz.QuestionTemplateData.ExtraData
import org.json.JSONObject

/**
 * Builds the JSON payload for the question card template and applies
 * incremental `updateExtraData` changes to it at runtime.
 */
class QuestionCardPayload private constructor(
    scene: Int,
    imageSearchItem: Pb_SEARCH_SDK.ImageSearchItemV2,
    private val extraData: ExtraData
) {
    /**
     * Cached JSON form of the full payload. `updateExtraData` mutates this
     * object in place (`put("extraData", ...)`).
     */
    val json: JSONObject = run {
        val payload = QuestionTemplateData()
        payload.scene = scene
        payload.data = imageSearchItem
        payload.extraData = extraData
        // Serialised once at construction. Later, only the extraData key is replaced; scene and
        // data keep their original values.
        JSONObject(GsonUtils.toJson(payload))
    }

    /**
     * Apply an incremental update to `extraData` and rebuild the cached
     * `extraData` JSON portion. Measures elapsed time for debug logging.
     *
     * The caller provides a block that mutates `extraData` directly; the
     * payload then re-serialises extraData and writes the result back into
     * `json`.
     */
    fun updateExtraData(invoker: ExtraData.() -> Unit) {
        TimeTracker.startTrack("updateExtraDataParams")
        // extraData is the caller's own instance, so changes made outside this method reach json
        // only on the next call here.
        extraData.invoker()
        val newExtraDataJson = GsonUtils.toJson(extraData)
        // put replaces the whole extraData entry instead of merging with the old one.
        json.put("extraData", JSONObject(newExtraDataJson))
        val end = TimeTracker.endTrack("updateExtraDataParams")
        HLogger.tag(TAG).d { "updateExtraDataParams spendTime=$end" }
    }

    companion object {
        /** Creates a payload for the given scene, search item and extra data. */
        fun create(
            scene: Int,
            imageSearchItem: Pb_SEARCH_SDK.ImageSearchItemV2,
            extraData: ExtraData
        ): QuestionCardPayload = QuestionCardPayload(scene, imageSearchItem, extraData)

        private const val TAG = "questioncard_device-module"
    }
}
