/*
 * Passes WebSocket registration, connect events and incoming messages on to the shared
 * ConversationManager instance. Each method first offers its arguments to PatchProxy.proxy. When
 * the result is supported, the forward is skipped; otherwise the same arguments go unchanged to
 * the matching ConversationManager method. The class holds no state of its own besides the patch
 * hook.
 */
package com.welsato.parent.module.im.ui.support

import com.bytedance.common.wschannel.event.ConnectEvent
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.im.core.ConversationManager
import com.welsato.parent.module.ws.api.IWsCallback
import org.json.JSONObject

@ClaymoreImpl
class DaliImWsCallback : IWsCallback {
    companion object {
        // Hotfix hook: when a patch is installed, PatchProxy may take over the call.
        @JvmField
        var changeQuickRedirect: com.bytedance.hotfix.base.ChangeQuickRedirect? = null
    }

    override fun onWsRegister() {
        if (com.bytedance.hotfix.PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 23184).isSupported) {
            return
        }
        ConversationManager.INSTANCE.onWsRegister()
    }

    override fun onReceiveConnectEvent(connectEvent: ConnectEvent, connectJson: JSONObject) {
        if (com.bytedance.hotfix.PatchProxy.proxy(arrayOf(connectEvent, connectJson), this, changeQuickRedirect, false, 23185).isSupported) {
            return
        }
        ConversationManager.INSTANCE.onReceiveConnectEvent(connectEvent, connectJson)
    }

    /**
     * Messages are neither filtered nor parsed here; each one the patch does not take reaches
     * ConversationManager.
     */
    override fun onReceiveMsg(wsChannelMsg: WsChannelMsg) {
        if (com.bytedance.hotfix.PatchProxy.proxy(arrayOf(wsChannelMsg), this, changeQuickRedirect, false, 23186).isSupported) {
            return
        }
        ConversationManager.INSTANCE.onReceiveMsg(wsChannelMsg)
    }
}
