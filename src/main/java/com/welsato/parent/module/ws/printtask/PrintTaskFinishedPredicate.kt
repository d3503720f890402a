/*
 * Passes only print-task payloads whose sub-type is the protobuf Print_Task_FINISHED constant, so
 * the print-task service's ready stream drops every other sub-type.
 */
package com.welsato.parent.module.ws.printtask

import com.welsato.common.homework.model.ws.printtask.PrintTaskPayload
import com.welsato.h.inbox_payload.proto.PB_InboxPayload
import io.reactivex.functions.Predicate

object PrintTaskFinishedPredicate : Predicate<PrintTaskPayload> {

    override fun test(payload: PrintTaskPayload): Boolean {
        return isPrintTaskFinished(payload)
    }

    private fun isPrintTaskFinished(payload: PrintTaskPayload): Boolean {
        return payload.subType == PB_InboxPayload.PrintTaskSubType.Print_Task_FINISHED
    }
}
