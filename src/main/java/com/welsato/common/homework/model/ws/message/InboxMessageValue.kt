/*
 * Inbox event fields are all kept as text, and ids defaults to "[]", an empty JSON array.
 */
package com.welsato.common.homework.model.ws.message

data class InboxMessageValue(
        var ids: String = "[]",
        var readCursor: String = "",
        var status: String = ""
)
