/*
 * Pairs an inbox message event kind with that event's value.
 */
package com.welsato.common.homework.model.ws.message

data class InboxMessagePayload(
        val subType: InboxMessageSubType,
        val value: InboxMessageValue
)
