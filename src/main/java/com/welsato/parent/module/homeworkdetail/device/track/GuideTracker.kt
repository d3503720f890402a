/*
 * Sends analytics events through the log extension, each with a fixed event name and each argument
 * paired with a fixed key, and passes the given tracker along. Each method reports exactly one
 * event.
 */
package com.welsato.parent.module.homeworkdetail.device.track

import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.basebiz.ext.log

public object GuideTracker {

    fun trackGuidePopupShow(tracker: ITrackHandler, homeworkId: String, homeworkTitle: String, guideTitle: String) {
        "homework_detail_guide_popup_show".log(
            tracker, "id" to homeworkId, "homework_title" to homeworkTitle, "guide_title" to guideTitle
        )
    }

    /**
     * Uses the same keys as the show event, plus "btn_type".
     */
    fun trackGuidePopupClick(
        tracker: ITrackHandler,
        homeworkId: String,
        homeworkTitle: String,
        guideTitle: String,
        btnType: String
    ) {
        "homework_detail_guide_popup_click".log(
            tracker,
            "id" to homeworkId, "homework_title" to homeworkTitle, "guide_title" to guideTitle, "btn_type" to btnType
        )
    }

    /**
     * Status events key the homework as "homework_id", not "id" as the popup events do.
     */
    fun trackStatusClick(tracker: ITrackHandler, homeworkId: String, settingTitle: String, toStatus: String) {
        "homework_auto_correct_status_click".log(
            tracker,
            "homework_id" to homeworkId,
            "setting_title" to settingTitle,
            "to_status" to toStatus
        )
    }

    /**
     * Logs the same fields as the status click, under the confirm event name.
     */
    fun trackStatusConfirm(tracker: ITrackHandler, homeworkId: String, settingTitle: String, toStatus: String) {
        "homework_auto_correct_status_confirm".log(
            tracker,
            "homework_id" to homeworkId,
            "setting_title" to settingTitle,
            "to_status" to toStatus
        )
    }
}
