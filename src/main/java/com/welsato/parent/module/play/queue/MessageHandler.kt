package com.welsato.parent.module.play.queue

import android.os.Message

/**
 * Gets each Message on the main looper, with the original Event in msg.obj.
 */
interface MessageHandler {
    fun onMessage(msg: Message)
}
