/*
 * Supplies an empty implementation of the homework-view service, so calls to startFromStudent do
 * nothing and open no screen.
 */
package com.welsato.parent.module.homeworkdetail.watch

import android.app.Activity

import com.bytedance.i18n.claymore.ClaymoreNoop

@ClaymoreNoop
class StudentWatchHomeworkServiceNoop : IStudentWatchHomeworkService {
    override fun startFromStudent(
        activity: Activity,
        homeworkId: Long,
        createUserId: Long,
        isSample: Boolean,
        requestCode: Int,
    ) {
    }
}
