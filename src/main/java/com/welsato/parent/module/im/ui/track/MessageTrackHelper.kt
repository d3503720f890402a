package com.welsato.parent.module.im.ui.track

import com.bytedance.im.core.model.Message
import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler

/**
 * Tracking of what happens to a message after it shows.
 */
object MessageTrackHelper {
    /** The text of a voice message came back ("success") or not ("failure"). */
    fun trackDownloadResult(handler: ITrackHandler, message: Message, result: String) {
        Event.create("im_audio2text_result")
            .addParams("conversation_id", message.conversationId)
            .addParams("message_id", message.uuid)
            .addParams("result", result)
            .log(handler)
    }
}
