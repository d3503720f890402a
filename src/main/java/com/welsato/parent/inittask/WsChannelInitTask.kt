/*
 * Startup task that clears the inbox held by InboxProcessor and then starts the WebSocket channel
 * SDK with the application context and a new WsMessageReceiver.
 */
package com.welsato.parent.inittask

import com.bytedance.common.wschannel.WsChannelSdk
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lego.init.model.BaseTask
import com.bytedance.lego.init.util.ContextHolder
import com.welsato.parent.getAppContext
import com.welsato.parent.module.ws.WsMessageReceiver
import com.welsato.parent.module.ws.core.InboxProcessor

class WsChannelInitTask : BaseTask() {
    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 10286).isSupported) return
        // The inbox is reset before WsChannelSdk.init, so the new receiver is set up against an
        // already cleared inbox.
        InboxProcessor.resetInbox()
        WsChannelSdk.init(
            ContextHolder.context.getAppContext(), WsMessageReceiver()
        )
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
