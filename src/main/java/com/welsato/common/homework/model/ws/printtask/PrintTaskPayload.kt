/*
 * Pairs a protobuf print-task sub-type with that task's type value and id.
 */
package com.welsato.common.homework.model.ws.printtask

import com.welsato.h.inbox_payload.proto.PB_InboxPayload

data class PrintTaskPayload(
    val subType: PB_InboxPayload.PrintTaskSubType,
    val value: PrintTaskValue,
)
