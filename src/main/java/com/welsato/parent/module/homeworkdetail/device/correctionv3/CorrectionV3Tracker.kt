/*
 * Records the analytics events of the device homework result page. Each method passes a fixed
 * event name, the caller's track handler and its fields as name-value pairs to log. The object
 * holds no state, so the methods can be called in any order and from any caller that has a
 * handler.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv3

import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.PageInfo
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.homeworkdetail.device.model.LampHomeWorkResult
import com.welsato.parent.module.homeworkdetail.device.tools.HomeworkResultTools

/**
 * The events of the device homework result page (V3).
 */
object CorrectionV3Tracker {
    fun trackShareClick(handler: ITrackHandler, homeworkId: Long, fromSource: String) {
        log("homework_share_click", handler, "homework_id" to homeworkId, "from_source" to fromSource)
    }

    fun trackShareChannel(handler: ITrackHandler, channel: String, success: Boolean, homeworkId: Long, fromSource: String) {
        // success is sent as 1 or 0 rather than a boolean, so a failed share reports success as 0.
        log("homework_share_channel", handler, "channel" to channel, "success" to if (success) 1 else 0,
            "homework_id" to homeworkId, "from_source" to fromSource)
    }

    fun trackSaveImage(handler: ITrackHandler, success: Boolean, homeworkId: Long, fromSource: String) {
        // success uses the same 1 or 0 encoding as the share channel event.
        log("homework_save_image", handler, "success" to if (success) 1 else 0, "homework_id" to homeworkId,
            "from_source" to fromSource)
    }

    fun trackDeleteHomework(handler: ITrackHandler, homeworkId: Long, fromSource: String) {
        log("homework_delete", handler, "homework_id" to homeworkId, "from_source" to fromSource)
    }

    fun trackResultShow(handler: ITrackHandler, resultState: Int, fromPageInfo: PageInfo?) {
        // from_page is null when no PageInfo is given, and the pair is still passed to log.
        log("homework_result_show", handler, "result_state" to resultState, "from_page" to fromPageInfo?.pageName)
    }

    fun trackResultDetail(
        handler: ITrackHandler, result: LampHomeWorkResult, creatorId: Long, autoCorrect: String,
        questionTitle: String, title: String
    ) {
        // homework_id is read from result.homework. right_num and doubt_num are counted from the
        // result by HomeworkResultTools each time this event is sent.
        log("homework_result_detail", handler, "homework_id" to result.homework.homeworkId, "creator_id" to creatorId,
            "auto_correct" to autoCorrect, "right_num" to HomeworkResultTools.getRightCount(result),
            "doubt_num" to HomeworkResultTools.getDoubtCount(result), "question_title" to questionTitle, "title" to title)
    }

    fun trackPageEnter(handler: ITrackHandler) {
        // This event carries no fields besides the handler, and neither does the send result
        // event.
        log("homework_result_enter", handler)
    }

    fun trackAddImageSticker(handler: ITrackHandler, url: String) {
        log("homework_add_image_sticker", handler, "url" to url)
    }

    fun trackSendResult(handler: ITrackHandler) {
        log("homework_send_result", handler)
    }
}
