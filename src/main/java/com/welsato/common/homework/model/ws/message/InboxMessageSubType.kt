/*
 * Names the three kinds of inbox message event that a payload reports.
 */
package com.welsato.common.homework.model.ws.message

enum class InboxMessageSubType {
    NEW_MESSAGE,

    READ_MESSAGE,

    MESSAGE_UPDATED
}
