package com.welsato.parent.module.im.ui.helper

import com.bytedance.im.core.model.Message
import com.welsato.common.base.NCAppContext

/**
 * Starts the playing and fetching of the chat's media files again when the user asks.
 */
object AudioPlayController {
    val instance: AudioPlayController
        get() = this

    fun play(message: Message) {
        AudioPlayManager.play(message)
    }

    fun retryDownload(message: Message) {
        AudioDownloadHelper.startDownload(NCAppContext.getAppContext(), message)
    }
}
