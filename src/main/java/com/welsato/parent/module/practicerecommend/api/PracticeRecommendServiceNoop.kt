/*
 * Implements IPracticeRecommendService with empty bodies, so every call returns without doing
 * anything. It carries the ClaymoreNoop annotation.
 */
package com.welsato.parent.module.practicerecommend.api

import android.app.Activity
import com.bytedance.i18n.claymore.ClaymoreNoop
import com.welsato.h.practice.proto.PB_Practice

@ClaymoreNoop
class PracticeRecommendServiceNoop : IPracticeRecommendService {
    /**
     * No Activity is started and no error is raised, so a caller cannot tell this from a request
     * that simply had no effect.
     */
    override fun generatePracticeByWeeklyReport(activity: Activity, weeklyId: Long) {
    }

    override fun generatePracticeByHomework(activity: Activity, homeworkId: Long) {
    }

    override fun startOralPractice(
        activity: Activity,
        req: PB_Practice.GenPracticeReq,
        title: String,
        grade: Int,
        trackSource: String
    ) {
    }

    override fun startOnlinePracticeFromMathSyncPage(
        activity: Activity,
        genPracticeReq: PB_Practice.GenPracticeReq,
        lastPracticeId: Long,
        needLastPractice: Boolean,
        grade: Int
    ) {
    }

    override fun startOnlinePracticeUIBySchema(activity: Activity, practiceId: Long) {
    }

    override fun startPracticeRecord(activity: Activity) {
    }

}
