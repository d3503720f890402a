/*
 * Unwraps the PrintTaskValue carried in a print-task payload, and serves as the map step after the
 * finished filter in the print-task service.
 */
package com.welsato.parent.module.ws.printtask

import com.welsato.common.homework.model.ws.printtask.PrintTaskPayload
import com.welsato.common.homework.model.ws.printtask.PrintTaskValue
import io.reactivex.functions.Function

object PrintTaskValueMapper : Function<PrintTaskPayload, PrintTaskValue> {

    override fun apply(payload: PrintTaskPayload): PrintTaskValue {
        return getPrintTaskValue(payload)
    }

    private fun getPrintTaskValue(payload: PrintTaskPayload): PrintTaskValue {
        return payload.value
    }
}
