/*
 * Analytics events for guide steps declared by annotation; each method logs one named event with
 * no fields.
 */
package com.welsato.parent.module.applog

import com.bytedance.retroapplog.annotation.EventName

interface GuideLogger {


    @EventName(name = "guide_photo_scan")
    fun logPhotoScan()

    @EventName(name = "guide_check_result")
    fun logCheckResult()

    @EventName(name = "guide_answer_click")
    fun logAnswerClick()

    @EventName(name = "guide_photo_retry")
    fun logPhotoRetry()

}
