/*
 * Predicate that keeps payloads whose sub-type is new-message; the new-message stream applies it
 * before throttling, so other sub-types cannot affect the one-second window.
 */
package com.welsato.parent.module.ws.messagecenter

import com.welsato.common.homework.model.ws.message.InboxMessagePayload
import com.welsato.common.homework.model.ws.message.InboxMessageSubType

import io.reactivex.functions.Predicate

internal object NewMessageFilter : Predicate<InboxMessagePayload> {
    override fun test(payload: InboxMessagePayload): Boolean {
        return payload.subType == InboxMessageSubType.NEW_MESSAGE
    }

}
