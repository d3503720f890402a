/*
 * Reads the JSON stored under the QuestionStatus key of a page's extra map. parseStatus turns its
 * ask_status into one page-wide status. parseStatusMap gives that same status to each
 * search_item_id listed under questions. A missing or empty entry, or missing fields, yield UNSET
 * or an empty map.
 */
package com.welsato.parent.module.homeworkdetail.common.questionstatus

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.homework.model.XtcQuestionStatus
import com.welsato.h.model_image_search.proto.Model_ImageSearch.ImageSearchPage
import org.json.JSONObject

internal object QuestionStatusParser {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun parseStatus(imageSearchPage: ImageSearchPage): XtcQuestionStatus {
        val result = PatchProxy.proxy(arrayOf(imageSearchPage), this, changeQuickRedirect, false, 19150)
        if (result.isSupported) {
            return result.result as XtcQuestionStatus
        }
        // The containsKey check makes the !! non-null. A value that is not a JSON object makes the
        // JSONObject constructor throw, and nothing here catches it.
        return if (imageSearchPage.extra.containsKey("QuestionStatus")
                && imageSearchPage.extra[
                    "QuestionStatus"
                ]!!.isEmpty().not()
        ) {
            val statusData = JSONObject(imageSearchPage.extra["QuestionStatus"])
            val hasAskStatus = statusData.has("ask_status")
            if (hasAskStatus) {
                // optInt returns 0 when ask_status is absent or not a number.
                val askStatus = statusData.optInt("ask_status")
                XtcQuestionStatus.fromOrdinal(askStatus)
            } else {
                XtcQuestionStatus.UNSET
            }
        } else XtcQuestionStatus.UNSET
    }

    fun parseStatusMap(imageSearchPage: ImageSearchPage): MutableMap<Long, XtcQuestionStatus> {
        val result = PatchProxy.proxy(arrayOf(imageSearchPage), this, changeQuickRedirect, false, 19149)
        if (result.isSupported) {
            return result.result as MutableMap<Long, XtcQuestionStatus>
        }
        return if (imageSearchPage.extra.containsKey("QuestionStatus")
                && imageSearchPage.extra[
                    "QuestionStatus"
                ]!!.isEmpty().not()
        ) {
            val statusData =
                JSONObject(imageSearchPage.extra["QuestionStatus"])
            val hasAskStatus = statusData.has("ask_status")
            val questions = statusData.optJSONArray("questions")
            // Both ask_status and a questions array are required; otherwise the map is empty.
            if (hasAskStatus && questions != null) {
                val askStatus = statusData.optInt("ask_status")

                mutableMapOf<Long, XtcQuestionStatus>().apply {
                    for (index in 0 until questions.length()) {
                        val questionData = questions.getJSONObject(index)
                        // Every question gets the page-level status, and a missing search_item_id
                        // becomes 0. When ids repeat, the last put wins. For example, ask_status 2
                        // with ids 7 and 9 maps both ids to fromOrdinal(2).
                        put(questionData.optLong("search_item_id"), XtcQuestionStatus.fromOrdinal(askStatus))
                    }
                }
            } else {
                mutableMapOf<Long, XtcQuestionStatus>()
            }
        } else mutableMapOf<Long, XtcQuestionStatus>()
    }
}
