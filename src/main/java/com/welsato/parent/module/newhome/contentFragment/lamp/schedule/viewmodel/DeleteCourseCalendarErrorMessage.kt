/*
 * Formats a log line from a course calendar delete reply, reading its error code and log id only
 * when invoked, not at construction.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel

import com.welsato.h.course.proto.PB_course

class DeleteCourseCalendarErrorMessage(
    private val response: PB_course.DeleteCourseCalendarResp
) : () -> String {

    override fun invoke(): String {
        return "Delete ExtraCurricularOld once fail errorCode:${response.baseResp.error.code},logId:${response.baseResp.logId}"
    }
}
