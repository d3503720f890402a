/*
 * Formats a log line for a study task update reply, reading its error code and log id only when
 * invoked.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel

import com.welsato.h.ehp.study.task.proto.PB_Ehp_Study_Task

class UpdateStudyTaskErrorMessage(
    private val response: PB_Ehp_Study_Task.UpdateStudyTaskResp
) : () -> String {

    override fun invoke(): String {
        return "ScheduleViewModel Edit Item fail errorCode:${response.baseResp.error.code},logId:${response.baseResp.logId}"
    }
}
