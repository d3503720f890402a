/*
 * Function that returns the payload's value; the updated stream applies it only after filtering,
 * so it sees message-updated payloads alone.
 */
package com.welsato.parent.module.ws.messagecenter

import com.welsato.common.homework.model.ws.message.InboxMessagePayload
import com.welsato.common.homework.model.ws.message.InboxMessageValue

import io.reactivex.functions.Function

internal object MessageUpdatedMapper : Function<InboxMessagePayload, InboxMessageValue> {
    override fun apply(payload: InboxMessagePayload): InboxMessageValue {
        return payload.value
    }
}
