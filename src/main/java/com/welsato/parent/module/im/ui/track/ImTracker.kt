package com.welsato.parent.module.im.ui.track

import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler

/**
 * The chat module's tracking events, each logged through the page that it happens on.
 */
object ImTracker {

    /** Files were picked in the file selector and handed to the conversation. */
    fun trackFileSelectResult(handler: ITrackHandler, conversationId: String) {
        Event.create("im_file_select_result")
            .addParams("conversation_id", conversationId)
            .log(handler)
    }
}
