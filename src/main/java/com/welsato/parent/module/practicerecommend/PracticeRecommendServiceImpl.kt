/*
 * Implements the practice recommendation service by handing each call to an Activity entry point:
 * the record list, the loading screen for homework, weekly-report or sync generation, and the
 * online practice screen. The math-sync path builds a PracticeRecommendGenerator instead. Both
 * request-based paths set a pointType on the caller's request before passing it on.
 */
package com.welsato.parent.module.practicerecommend

import android.app.Activity
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.common.track.PageStack2
import com.welsato.h.practice.proto.PB_Practice
import com.welsato.parent.module.practicerecommend.api.IPracticeRecommendService
import com.welsato.parent.module.practicerecommend.loadpractice.LoadPracticeActivity
import com.welsato.parent.module.practicerecommend.online.OnlinePracticeActivity
import com.welsato.parent.module.practicerecommend.online.PracticeRecommendGenerator
import com.welsato.parent.module.practicerecommend.recordlist.RecordActivity

@ClaymoreImpl
class PracticeRecommendServiceImpl : IPracticeRecommendService {
    override fun startPracticeRecord(activity: Activity) {
        RecordActivity.start(activity)
    }

    override fun generatePracticeByHomework(activity: Activity, homeworkId: Long) {
        LoadPracticeActivity.openHomeworkGenerate(activity, homeworkId)
    }

    override fun generatePracticeByWeeklyReport(activity: Activity, weeklyId: Long) {
        LoadPracticeActivity.openWeekReport(activity, weeklyId)
    }

    override fun startOnlinePracticeUIBySchema(activity: Activity, practiceId: Long) {
        // A fixed -1 is passed as lmGrade, because this entry receives no grade from the caller.
        OnlinePracticeActivity.startWithId(activity, practiceId, lmGrade = -1)
    }

    override fun startOnlinePracticeFromMathSyncPage(
        activity: Activity,
        genPracticeReq: PB_Practice.GenPracticeReq,
        lastPracticeId: Long,
        needLastPractice: Boolean,
        grade: Int
    ) {
        // Assigned on the caller's request object in place, replacing any pointType it already
        // had; startOralPractice sets 1 instead.
        genPracticeReq.pointType = 2
        val generator = PracticeRecommendGenerator(
            activity,
            genPracticeReq,
            lastPracticeId,
            needLastPractice,
            grade
        )
        // The rest of the work runs inside the generator, and this method returns nothing.
        generator.generatePractice()
    }

    override fun startOralPractice(
        activity: Activity,
        req: PB_Practice.GenPracticeReq,
        title: String,
        grade: Int,
        trackSource: String
    ) {
        req.pointType = 1
        // Tagged before the launch, while the peeked page is still the caller's; if there is no
        // page, page info or extras map, the safe calls skip the tag.
        PageStack2.peekPage()?.getPageInfo()?.extras?.put("type", "new")
        LoadPracticeActivity.openSyncPractice(activity, req, online = false, title = title, grade = grade, trackSource = trackSource)
    }
}
