package com.welsato.parent.module.im.ui.helper

import com.bytedance.im.core.model.Message

/**
 * Sends a picture message built from the album.
 */
object ImageMessageSender {
    fun send(message: Message) {
        MessageActionHelper.send(message)
    }

    fun resend(message: Message) {
        MessageActionHelper.sendMessageAgain(message)
    }
}
