/*
 * Predicate that keeps payloads whose sub-type is read-message, so the read stream drops every
 * other inbox-message event.
 */
package com.welsato.parent.module.ws.messagecenter

import com.welsato.common.homework.model.ws.message.InboxMessagePayload
import com.welsato.common.homework.model.ws.message.InboxMessageSubType

import io.reactivex.functions.Predicate

internal object ReadMessageFilter : Predicate<InboxMessagePayload> {
    override fun test(payload: InboxMessagePayload): Boolean {
        return payload.subType == InboxMessageSubType.READ_MESSAGE
    }
}
