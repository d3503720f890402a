/*
 * Passes every connect event and message of the websocket channel to each IWsCallback that the
 * service loader returns. After that, it tries to read the message payload as UTF-8 JSON. Only a
 * JSON object with a "type" key becomes an inbox payload through Gson and goes to InboxProcessor;
 * every other frame stops after the callbacks. The toast flag is static state that is switched
 * from outside.
 */
package com.welsato.parent.module.ws

import android.widget.Toast
import com.bytedance.common.wschannel.app.OnMessageReceiveListener
import com.bytedance.common.wschannel.event.ConnectEvent
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.thread.HExecutors
import com.welsato.h.inbox_payload.proto.PB_InboxPayload
import com.welsato.parent.module.ws.api.IWsCallback
import com.welsato.parent.module.ws.core.InboxProcessor
import org.json.JSONObject

/**
 * Receives the websocket channel's events: each goes to every IWsCallback (the IM), and a frame
 * that holds an inbox payload (JSON with its type) goes to the inbox. With the debug toast open,
 * each inbox payload's type is shown.
 */
class WsMessageReceiver : OnMessageReceiveListener {

    override fun onReceiveConnectEvent(connectEvent: ConnectEvent, connectJson: JSONObject) {
        HLogger.tag("module-ws").i("WsMessageReceiver connect event: $connectJson")
        // callbacks() loads the implementations again on every event.
        callbacks().forEach { it.onReceiveConnectEvent(connectEvent, connectJson) }
    }

    override fun onReceiveMsg(msg: WsChannelMsg) {
        // The callbacks run first, so they see every frame, including frames that are not inbox
        // payloads.
        callbacks().forEach { it.onReceiveMsg(msg) }
        val json = try {
            JsonParser.parseString(String(msg.payload, Charsets.UTF_8))
        } catch (e: JsonParseException) {
            // A payload that is not JSON is dropped quietly.
            return
        }
        // For example, a payload of [1] or {"subType":2} stops here.
        if (!json.isJsonObject || !json.asJsonObject.has("type")) return
        val payload = gson.fromJson(json, PB_InboxPayload.InboxPayload::class.java)
        if (toastOpened) {
            // The toast is posted to HExecutors.main() instead of being shown on the thread that
            // received the frame.
            HExecutors.main().post {
                Toast.makeText(NCAppContext.getAppContext(), "ws: ${payload.type}_${payload.subType}", Toast.LENGTH_SHORT).show()
            }
        }
        InboxProcessor.onReceiveInbox(payload)
    }

    private fun callbacks() = ClaymoreServiceLoader.loadAll(IWsCallback::class.java)

    companion object {
        private val gson = Gson()

        // Volatile, so a change made by setToastOpened on one thread is seen by onReceiveMsg on
        // another.
        @Volatile
        private var toastOpened = false

        @JvmStatic
        fun setToastOpened(enable: Boolean) {
            toastOpened = enable
        }

        @JvmStatic
        fun isToastOpened(): Boolean = toastOpened
    }
}
