/*
 * Enumerates six question states; the empty companion object lets extension functions attach to
 * it.
 */
package com.welsato.common.homework.device.model

enum class XtcQuestionStatus {
    UNSET,
    HELP_SENT,
    HELP_NOTIFIED,
    DECLINE,
    ACCEPT,
    ACCEPT_NOTIFIED;

    companion object
}
