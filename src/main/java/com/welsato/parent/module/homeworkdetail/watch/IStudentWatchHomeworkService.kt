/*
 * Declares how an activity opens a student's homework view; sample mode and request code default.
 */
package com.welsato.parent.module.homeworkdetail.watch

import android.app.Activity

interface IStudentWatchHomeworkService {
    fun startFromStudent(
        activity: Activity,
        homeworkId: Long,
        createUserId: Long,
        isSample: Boolean = false,
        requestCode: Int = -1,
    )
}
