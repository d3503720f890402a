/*
 * Unwraps the PracticeValue carried in a practice payload, and serves as the map step after the
 * generate-ready filter in the practice service.
 */
package com.welsato.parent.module.ws.practice

import com.welsato.common.homework.model.ws.practice.PracticePayload
import com.welsato.common.homework.model.ws.practice.PracticeValue
import io.reactivex.functions.Function

object PracticeValueMapper : Function<PracticePayload, PracticeValue> {

    override fun apply(payload: PracticePayload): PracticeValue {
        return getPracticeValue(payload)
    }

    private fun getPracticeValue(payload: PracticePayload): PracticeValue {
        return payload.practiceValue
    }
}
