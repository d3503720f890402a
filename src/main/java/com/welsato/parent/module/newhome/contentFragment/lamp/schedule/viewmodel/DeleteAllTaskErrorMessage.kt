/*
 * Builds the log text for a delete-all study task reply, with the server error code and log id,
 * only when invoked.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel

import com.welsato.h.ehp.study.task.proto.PB_Ehp_Study_Task

/**
 * 删除全部任务报错日志信息
 * */
class DeleteAllTaskErrorMessage(
    private val response: PB_Ehp_Study_Task.UnpublishStudyTaskResp
) : () -> String {

    override fun invoke(): String {
        return "ScheduleViewModel Delete All Item file errorCode:${response.baseResp.error.code},logId:${response.baseResp.logId}"
    }
}
