/*
 * Implements IStudentHomeworkService with a startFromStudent that ignores all of its arguments and
 * does nothing; the class is marked ClaymoreNoop.
 */
package com.welsato.parent.module.homeworkdetail.device.api

import android.app.Activity
import com.bytedance.i18n.claymore.ClaymoreNoop
import com.welsato.common.homework.model.log.HomeworkLogData

@ClaymoreNoop
class HomeworkCorrectionServiceNoop : IStudentHomeworkService {
    override fun startFromStudent(homeworkLogData: HomeworkLogData, activity: Activity, homeworkId: Long, createUserId: Long, isSample: Boolean, requestCode: Int) {
    }
}
