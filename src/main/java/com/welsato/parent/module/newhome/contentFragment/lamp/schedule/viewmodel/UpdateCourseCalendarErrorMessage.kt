/*
 * Builds a log line for a course calendar update reply, reading its error code and log id only
 * when invoked.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel

import com.welsato.h.course.proto.PB_course

class UpdateCourseCalendarErrorMessage(
    private val response: PB_course.UpdateCourseCalendarResp
) : () -> String {

    override fun invoke(): String {
        return "ScheduleViewModel Edit ExtraCurricularOld Item fail errorCode:${response.baseResp.error.code},logId:${response.baseResp.logId}"
    }
}
