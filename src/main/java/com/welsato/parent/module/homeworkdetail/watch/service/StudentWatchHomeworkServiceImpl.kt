/*
 * Implements IStudentWatchHomeworkService by forwarding all five arguments, in the same order, to
 * CorrectResultWatchHomeworkActivity.start, holding no state of its own.
 */
package com.welsato.parent.module.homeworkdetail.watch.service

import android.app.Activity
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.homeworkdetail.watch.IStudentWatchHomeworkService
import com.welsato.parent.module.homeworkdetail.watch.main.CorrectResultWatchHomeworkActivity

@ClaymoreImpl
class StudentWatchHomeworkServiceImpl : IStudentWatchHomeworkService {
    override fun startFromStudent(
        activity: Activity,
        homeworkId: Long,
        createUserId: Long,
        isSample: Boolean,
        requestCode: Int
    ) {
        // Argument order must match start's parameters, since homeworkId and createUserId are both
        // Long and a swap would still compile.
        CorrectResultWatchHomeworkActivity.start(
            activity,
            homeworkId,
            createUserId,
            isSample,
            requestCode
        )
    }
}
