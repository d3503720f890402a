/*
 * Acts as an RxJava Function so WeekReportPracticeGenerator can pass its shared INSTANCE to
 * Observable.map, with apply only delegating to convert.
 */
package com.welsato.parent.module.practicerecommend.practicelist.generator

import com.welsato.h.practice.proto.PB_Practice.GenPracticeInWeekResp
import com.welsato.h.practice.proto.PB_Practice.GenPracticeResp
import io.reactivex.functions.Function

// Converts a weekly report practice response into the common practice response.
class WeekReportPracticeResponseMapper : Function<GenPracticeInWeekResp, GenPracticeResp> {
    override fun apply(o: GenPracticeInWeekResp): GenPracticeResp {
        return convert(o)
    }

    /**
     * Builds a new response and assigns baseResp, practice, sync and practiceId from the weekly
     * reply, while other fields stay at their defaults.
     */
    fun convert(resp: GenPracticeInWeekResp): GenPracticeResp {
        return GenPracticeResp().apply {
            this.baseResp = resp.baseResp
            this.practice = resp.practice
            this.sync = resp.sync
            this.practiceId = resp.practiceId
        }
    }

    companion object {
        val INSTANCE: WeekReportPracticeResponseMapper = WeekReportPracticeResponseMapper()
    }
}
