/*
 * Wraps a question card's scene, search item and extra data into one JSONObject, built once by
 * serializing a QuestionTemplateV2Data with Gson and parsing that text back. After that, only the
 * extra data changes: updateExtraData edits the held ExtraData and puts its new form into the same
 * JSON object.
 */
package com.welsato.parent.module.homeworkdetail.common.questioncard.modelv2

import com.welsato.common.base.log.HLogger
import com.welsato.common.track.TimeTracker
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.h.model_image_search.proto.Model_ImageSearch.ImageSearchItemV2
import com.welsato.parent.module.questioncard.base.biz.QuestionTemplateV2Data
import com.welsato.parent.module.questioncard.base.biz.QuestionTemplateV2Data.ExtraData
import org.json.JSONObject

internal class QuestionCardModel private constructor(
  scene: Int,
  imageSearchItem: ImageSearchItemV2,
  private val extraData: ExtraData,
) {
  private val json = JSONObject(
    GsonUtils.toJson(
      QuestionTemplateV2Data().also {
        it.scene = scene
        it.data = imageSearchItem
        it.extraData = extraData
      }
    )
  )

  /**
   * Returns the same mutable instance each time, so later updateExtraData calls show up in objects
   * already handed out.
   */
  fun toJson() = json

  fun updateExtraData(invoker: ExtraData.() -> Unit) {
    TimeTracker.startTrack("updateExtraDataParams")
    invoker(extraData)
    val toJsonStr = GsonUtils.toJson(extraData)
    // Only the extraData key is replaced; scene and data keep their first serialized form.
    json.put("extraData", JSONObject(toJsonStr))
    val spendTime = TimeTracker.endTrack("updateExtraDataParams")
    HLogger.tag("questioncard-module").d { "updateExtraDataParams spendTime=$spendTime" }
  }

  companion object {
    fun create(scene: Int, imageSearchItem: ImageSearchItemV2, extraData: ExtraData): QuestionCardModel {
      return QuestionCardModel(scene, imageSearchItem, extraData)
    }
  }
}
