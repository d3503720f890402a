/*
 * Passes only practice payloads whose sub-type is ASYNC_PRINT_PRACTICE_READY, feeding the
 * print-ready stream, so this and the generate predicate never both accept one payload.
 */
package com.welsato.parent.module.ws.practice

import com.welsato.common.homework.model.ws.practice.PracticePayload
import com.welsato.common.homework.model.ws.practice.PracticeSubType
import io.reactivex.functions.Predicate

object PrintPracticeReadyPredicate : Predicate<PracticePayload> {

    override fun test(payload: PracticePayload): Boolean {
        return isPrintPracticeReady(payload)
    }

    private fun isPrintPracticeReady(payload: PracticePayload): Boolean {
        return payload.subType == PracticeSubType.ASYNC_PRINT_PRACTICE_READY
    }
}
