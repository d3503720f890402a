/*
 * Exposes two practice streams cut from the one shared payload subject, each keeping a single
 * sub-type and unwrapping its PracticeValue.
 */
package com.welsato.parent.module.ws.practice

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.common.homework.model.ws.practice.PracticeValue
import com.welsato.parent.module.ws.api.IPracticeRecommendWsService
import io.reactivex.Observable

@ClaymoreImpl
class PracticeRecommendWsServiceImpl : IPracticeRecommendWsService {

    /**
     * Each call builds a new filter-map chain on the same subject, and a payload with
     * ASYNC_GEN_PRACTICE_READY reaches only this stream.
     */
    override fun getGenratePracticeReadyObservable(): Observable<PracticeValue> = PracticeRecommendPayloadSubject.subject
            .filter(
                GenPracticeReadyPredicate
            )
            .map(
                PracticeValueMapper
            )

    override fun getPrintPracticeReadyObservable(): Observable<PracticeValue> = PracticeRecommendPayloadSubject.subject
            .filter(
                PrintPracticeReadyPredicate
            )
            .map(
                PrintPracticeValueMapper
            )
}
