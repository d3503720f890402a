/*
 * Maps each trigger of the polling stream to a new request on the io scheduler for one practice. A
 * trigger is either an interval count or the -1 sent for an inbox message.
 */
package com.welsato.parent.module.practicerecommend.loadpractice

import com.welsato.common.base.log.HLogger
import com.welsato.h.practice.proto.PB_Practice
import com.welsato.h.service.proto.Pb_Service
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class PracticeFetcher(private val practiceId: Long) : Function<Long, Observable<PB_Practice.GetPracticeResp>> {
    override fun apply(t: Long): Observable<PB_Practice.GetPracticeResp> {
        return fetchPractice(t)
    }

    /**
     * The trigger value only goes into the log. Every request asks for the id given at
     * construction, so all triggers fetch the same practice.
     */
    private fun fetchPractice(l: Long): Observable<PB_Practice.GetPracticeResp> {
        HLogger.tag("practice").d(
            "LoadPracticePresenter.asyncGenPractice -> try getting practice " +
                "count: " + l + ", from inbox: " + (l == -1L))
        val req = PB_Practice.GetPracticeReq()
        req.practiceId = practiceId
        // subscribeOn moves the request off the calling thread, which for interval ticks is
        // RxJava's computation scheduler.
        return Pb_Service.getPracticeRxJava(req)
            .subscribeOn(Schedulers.io())
    }

}
