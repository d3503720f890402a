/*
 * Receives the visibility callback a(...) and reports a message impression to ImTracker with the
 * stored handler only when it is true; false does nothing.
 */
package com.welsato.parent.module.im.ui.msglist.view.holder

import com.bytedance.article.common.impression.h
import com.bytedance.im.core.model.Message
import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.im.ui.track.ImTracker

class ImpressionTracker(private val handler: ITrackHandler, private val message: Message) :
    h {
    override fun a(visible: Boolean) {
        if (visible) {
            ImTracker.trackMessageImpression(handler, message)
        }
    }
}
