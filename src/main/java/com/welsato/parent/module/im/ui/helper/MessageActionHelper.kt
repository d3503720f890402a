package com.welsato.parent.module.im.ui.helper

import com.bytedance.im.core.model.ad
import com.bytedance.im.core.model.Message

/**
 * Sends the messages that the chat page builds.
 */
object MessageActionHelper {
    fun send(message: Message) {
        ad.c(message)
    }

    /** Sends a message that failed once more. */
    fun sendMessageAgain(message: Message) {
        ad.c(message)
    }
}
