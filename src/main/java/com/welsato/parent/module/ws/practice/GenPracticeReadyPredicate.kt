/*
 * Passes only practice payloads whose sub-type is ASYNC_GEN_PRACTICE_READY, so the practice
 * service's generate stream drops every other payload published on the shared subject.
 */
package com.welsato.parent.module.ws.practice

import com.welsato.common.homework.model.ws.practice.PracticePayload
import com.welsato.common.homework.model.ws.practice.PracticeSubType
import io.reactivex.functions.Predicate

object GenPracticeReadyPredicate : Predicate<PracticePayload> {

    override fun test(payload: PracticePayload): Boolean {
        return isAsyncGenReady(payload)
    }

    private fun isAsyncGenReady(payload: PracticePayload): Boolean {
        return payload.subType == PracticeSubType.ASYNC_GEN_PRACTICE_READY
    }
}
