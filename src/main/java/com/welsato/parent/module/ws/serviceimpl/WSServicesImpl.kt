/*
 * Manages the app's websocket channel: initWs waits on the session and device ID event stream,
 * registers a connection once both IDs are present, and then drops the subscription. Sending,
 * connection checks and toast toggles go straight to the channel SDK and the message receiver,
 * while inbox cursor reads and writes go to InboxProcessor's cursor manager. Construction also
 * hooks app foregrounding to rescan the inbox, so each instance adds one listener.
 */
package com.welsato.parent.module.ws.serviceimpl

import com.bytedance.common.wschannel.WsChannelSdk
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.ws.WsConnector
import com.welsato.parent.module.ws.WsMessageReceiver
import com.welsato.parent.module.ws.api.IWSService
import com.welsato.parent.module.ws.api.WsMessage
import com.welsato.parent.module.ws.core.InboxCursor
import com.welsato.parent.module.ws.core.InboxProcessor
import com.welsato.parent.module.ws.event.WsChannelEventCenter

import io.reactivex.disposables.Disposable

/**
 * desc   : websocket
 */
@ClaymoreImpl
class WSServicesImpl : IWSService {

    /**
     * Subscription to the ID event stream; it is replaced on each initWs call and disposed after a
     * successful connect or by disposeWs.
     */
    var disposable: Disposable? = null

    init {
        ActivityManager.getInstance()
                .addAppBackGroundListener(object : ActivityManager.OnAppBackGroundListener {
                    override fun onAppForeground() { //前台时进行拉取feed流
                        InboxProcessor.checkInbox()
                    }

                    override fun onAppBackground() {

                    }
                })
    }

    override fun setSessionId(sessionId: String) {
        WsChannelEventCenter.getProvider().updateSessionId(sessionId)
    }

    override fun initWs() {
        // Drop any earlier subscription so repeated initWs calls don't leave several listeners,
        // each able to connect.
        disposable?.let { it.dispose() }

        // 监听sessionid & deviceid，成功时初始化ws
        disposable = WsChannelEventCenter.getProvider()
            .getEventObservable()
            .subscribe({ channelEvent ->
                val deviceId = channelEvent.deviceId
                val sessionId = channelEvent.sessionId
                // Events lacking either ID are skipped, while the subscription stays open for a
                // later complete one.
                if (deviceId != null && sessionId != null) {
                    connectWS(deviceId, sessionId)
                }
            }, { e ->
                HLogger.tag("module-ws").e(e, "WSServicesImpl initWs failed")
            })
    }

    override fun sendMessage(payload: ByteArray) {
        // Uses fixed header values instead of caller-supplied ones; channel 2046 matches the one
        // checked by isConnected.
        WsChannelSdk.sendPayload(WsChannelMsg.Builder.create(2046)
            .setLogId(123L)
            .setService(1)
            .setMethod(2)
            .setPayload(payload)
            .setPayloadType("pb")
            .setPayloadEncoding("pb")
            .setSeqId(1)
            .build())
    }

    override fun sendMessage(message: WsMessage) {
        WsChannelSdk.sendPayload(WsChannelMsg.Builder.create(2046)
            .setLogId(message.logId)
            .setService(message.service)
            .setMethod(message.method)
            .setPayload(message.payload)
            .setPayloadType(message.payloadType)
            .setPayloadEncoding(message.payloadEncoding)
            .setSeqId(message.seqId)
            .build())
    }

    /**
     * 链接ws
     */
    private fun connectWS(deviceId: String, sessionId: String) {
        HLogger.tag("module-ws").d("WSServicesImpl connectWS deviceId:$deviceId")
        WsConnector().register(NCAppContext.getAppContext(), deviceId, sessionId)
        // Disposing right after registering means only the first complete ID event connects; a new
        // session ID has no effect until initWs runs again.
        disposeWs()
    }

    override fun unregisterWs() {
        // Each call builds a fresh WsConnector rather than reusing the one that registered.
        WsConnector().unregister()
    }

    /**
     * 清除key
     */
    override fun clearSessionKey() {
        WsConnector().clearSessionKey(NCAppContext.getAppContext())
    }

    override fun disposeWs() {
        HLogger.tag("module-ws").i("WSServicesImpl disposeWs")
        disposable?.let { it.dispose() }
    }

    override fun isConnected(): Boolean {
        return WsChannelSdk.isWsConnected(2046)
    }

    override fun openWsToast(enable: Boolean) {
        WsMessageReceiver.setToastOpened(enable)
    }

    override fun isWsToastOpened(): Boolean {
        return WsMessageReceiver.isToastOpened()
    }

    override fun readLocalCursor(callback: (Long, Long) -> Unit) {
        InboxProcessor.cursorManager.loadCursor(callback)
    }

    override fun saveLocalCursor(cursor: Long, createAt: Long) {
        val inboxCursor = InboxCursor(cursor, createAt)
        InboxProcessor.cursorManager.updateCursor(inboxCursor)
    }

    override fun scanRemoteCursor() {
        // Runs the same inbox check as the foreground listener.
        InboxProcessor.checkInbox()
    }
}
