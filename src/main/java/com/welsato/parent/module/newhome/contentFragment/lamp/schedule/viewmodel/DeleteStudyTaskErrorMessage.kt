/*
 * Builds a log line for a study task item delete reply, reading the error code and log id only
 * when invoke runs.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel

import com.welsato.h.ehp.study.task.proto.PB_Ehp_Study_Task

class DeleteStudyTaskErrorMessage(
    private val response: PB_Ehp_Study_Task.DeleteStudyTaskItemResp
) : () -> String {

    override fun invoke(): String {
        return "ScheduleViewModel Delete once fail errorCode:${response.baseResp.error.code},logId:${response.baseResp.logId}"
    }
}
