/*
 * Turns a TapReadPayload into its TapReadValue; HomeworkWsServiceImpl maps every
 * TapReadPayloadSubject item through it, with no filtering step in between.
 */
package com.welsato.parent.module.ws.homework

import com.welsato.common.homework.model.ws.homework.TapReadPayload
import com.welsato.common.homework.model.ws.homework.TapReadValue

import io.reactivex.functions.Function

internal object TapReadMapper : Function<TapReadPayload, TapReadValue> {
    @Throws(Exception::class)
    override fun apply(payload: TapReadPayload): TapReadValue {
        return toTapReadValue(payload)
    }

    private fun toTapReadValue(payload: TapReadPayload): TapReadValue {
        // Because no predicate runs upstream, every tap-read payload reaches this step.
        return payload.tapReadValue
    }
}
