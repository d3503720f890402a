/*
 * Declares a single entry point, startFromStudent, where isSample defaults to false and
 * requestCode defaults to -1 when callers leave them out.
 */
package com.welsato.parent.module.homeworkdetail.device.api

import android.app.Activity
import com.welsato.common.homework.model.log.HomeworkLogData

interface IStudentHomeworkService {

    fun startFromStudent(homeworkLogData: HomeworkLogData, activity: Activity, homeworkId: Long, createUserId: Long, isSample: Boolean = false, requestCode: Int = -1)
}
