/*
 * Requests a practice for one weekly report under the weekly_report scene, then maps the
 * week-specific reply to the shared GenPracticeResp through WeekReportPracticeResponseMapper.
 */
package com.welsato.parent.module.practicerecommend.practicelist.generator

import com.welsato.h.practice.proto.PB_Practice.GenPracticeInWeekReq
import com.welsato.h.practice.proto.PB_Practice.GenPracticeResp
import com.welsato.h.service.proto.Pb_Service
import io.reactivex.Observable

class WeekReportPracticeGenerator(private val weeklyId: Long) : PracticeGenerator {
    override fun scene(): String? = "weekly_report"

    override fun requestGeneratePractice(): Observable<GenPracticeResp> {
        // The labelled this selects the constructor weeklyId, since inside apply the bare name
        // refers to the request's own property.
        val req = GenPracticeInWeekReq()
            .apply { this.weeklyId = this@WeekReportPracticeGenerator.weeklyId }
        return Pb_Service.genPracticeInWeekRxJava(req)
            .map(WeekReportPracticeResponseMapper.INSTANCE)
    }

    override fun toString(): String {
        return "WeekReportGenerator($weeklyId)"
    }

    override val isGenerateByWrong: Boolean
        get() = true
}
