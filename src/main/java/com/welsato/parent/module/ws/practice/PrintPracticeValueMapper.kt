/*
 * Returns the payload's practiceValue unchanged as the map step of the print-ready stream, which
 * is the same field PracticeValueMapper returns for the generate stream.
 */
package com.welsato.parent.module.ws.practice

import com.welsato.common.homework.model.ws.practice.PracticePayload
import com.welsato.common.homework.model.ws.practice.PracticeValue
import io.reactivex.functions.Function

object PrintPracticeValueMapper : Function<PracticePayload, PracticeValue> {

    override fun apply(payload: PracticePayload): PracticeValue {
        return getPrintPracticeValue(payload)
    }

    private fun getPrintPracticeValue(payload: PracticePayload): PracticeValue {
        return payload.practiceValue
    }
}
