/*
 * Callback invoked with one inbox payload protobuf message.
 */
package com.welsato.parent.module.ws.api

import com.welsato.h.inbox_payload.proto.PB_InboxPayload

interface IWsOnPayload {
    fun onPayload(inboxPayload: PB_InboxPayload.InboxPayload)
}
