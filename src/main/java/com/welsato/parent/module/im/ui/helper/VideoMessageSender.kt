package com.welsato.parent.module.im.ui.helper

import com.bytedance.im.core.model.Message

/**
 * Sends a video message built from the album.
 */
object VideoMessageSender {
    fun send(message: Message) {
        MessageActionHelper.send(message)
    }
}
