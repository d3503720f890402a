/*
 * Implements IStudentHomeworkService by passing each start request straight to
 * CorrectionResultV2Activity.start, so this class keeps no state and adds no logic.
 */
package com.welsato.parent.module.homeworkdetail.device

import android.app.Activity
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.common.homework.model.log.HomeworkLogData
import com.welsato.parent.module.homeworkdetail.device.api.IStudentHomeworkService
import com.welsato.parent.module.homeworkdetail.device.correctionv2.CorrectionResultV2Activity

@ClaymoreImpl
class StudentHomeworkServiceImpl : IStudentHomeworkService {

    override fun startFromStudent(
        homeworkLogData: HomeworkLogData,
        activity: Activity,
        homeworkId: Long,
        createUserId: Long,
        isSample: Boolean,
        requestCode: Int
    ) {
        // The arguments are forwarded in declared order; homeworkId and createUserId are both
        // Long, so swapping them would still compile.
        CorrectionResultV2Activity.start(
            homeworkLogData,
            activity,
            homeworkId,
            createUserId,
            isSample,
            requestCode
        )
    }
}
