package com.welsato.parent.module.homeworkdetail.watch.service

import android.app.Activity
import com.bytedance.i18n.claymore.ClaymoreNoop
import com.welsato.parent.module.homeworkdetail.watch.IStudentWatchHomeworkService
import com.welsato.parent.module.homeworkdetail.watch.main.CorrectResultWatchHomeworkActivity

@ClaymoreNoop
class StudentWatchHomeworkServiceImpl : IStudentWatchHomeworkService {
    override fun startFromStudent(
        activity: Activity,
        homeworkId: Long,
        createUserId: Long,
        isSample: Boolean,
        requestCode: Int
    ) {
        // Passes every argument through unchanged and in declared order; this class adds no checks
        // or defaults of its own.
        CorrectResultWatchHomeworkActivity.launcher.start(
            activity,
            homeworkId,
            createUserId,
            isSample,
            requestCode
        )
    }
}
