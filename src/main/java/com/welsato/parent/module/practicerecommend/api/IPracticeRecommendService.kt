/*
 * Declares the entry points that let other code start practice flows from an Activity. These
 * generate a practice from a weekly report or homework, start oral or online practice, or open the
 * practice record.
 */
package com.welsato.parent.module.practicerecommend.api

import android.app.Activity
import com.welsato.h.practice.proto.PB_Practice

interface IPracticeRecommendService {
    fun generatePracticeByWeeklyReport(activity: Activity, weeklyId: Long)
    fun generatePracticeByHomework(activity: Activity, homeworkId: Long)
    fun startOralPractice(
        activity: Activity,
        req: PB_Practice.GenPracticeReq,
        title: String,
        grade: Int,
        trackSource: String
    )

    fun startOnlinePracticeFromMathSyncPage(
        activity: Activity,
        genPracticeReq: PB_Practice.GenPracticeReq,
        lastPracticeId: Long,
        needLastPractice: Boolean,
        grade: Int
    )

    /**
     * Opens an existing practice by its id instead of generating one from a request.
     */
    fun startOnlinePracticeUIBySchema(activity: Activity, practiceId: Long)
    fun startPracticeRecord(activity: Activity)
}
