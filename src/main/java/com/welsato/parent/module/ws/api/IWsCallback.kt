/*
 * Callbacks a WebSocket channel client receives: connect events with their JSON, incoming
 * messages, and registration.
 */
package com.welsato.parent.module.ws.api

import com.bytedance.common.wschannel.event.ConnectEvent
import com.bytedance.common.wschannel.model.WsChannelMsg
import org.json.JSONObject

interface IWsCallback {

    fun onReceiveConnectEvent(connectEvent: ConnectEvent, connectJson: JSONObject)

    fun onReceiveMsg(msg: WsChannelMsg)

    fun onWsRegister()
}
