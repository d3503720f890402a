package com.welsato.parent.module.im.ui.msglist.view.ctrlcard

import android.app.Activity
import android.view.View
import com.bytedance.im.core.model.Message
import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.basebiz.runtime.ext.load
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.im.ui.track.ImTracker

/**
 * A tap on a control card (type "card") or on one of its buttons: opens the tap's link through the
 * deep link service, as a link message does, and reports the click with the card's source.
 */
class CtrlCardTapListener(private val message: Message, private val type: String, private val source: String) {

    fun onTap(view: View, url: String?) {
        // A tap without a link, or outside a page, does nothing.
        if (url.isNullOrEmpty()) return
        val activity = view.context as? Activity ?: return
        load(IDeepLinkService::class.java).jump(activity, url)
        (activity as? ITrackHandler)?.let {
            ImTracker.trackMessageClick(it, message.conversationId, message.uuid, type, source, url)
        }
    }
}
