package com.welsato.parent.module.applog

import com.bytedance.retroapplog.annotation.c_2

interface GuideLogger {


    /**
     * Methods take no parameters, so only the annotation string distinguishes these calls.
     */
    @c_2(a = "guide_photo_scan")
    fun logPhotoScan()

    @c_2(a = "guide_check_result")
    fun logCheckResult()

    @c_2(a = "guide_answer_click")
    fun logAnswerClick()

    @c_2(a = "guide_photo_retry")
    fun logPhotoRetry()

}
