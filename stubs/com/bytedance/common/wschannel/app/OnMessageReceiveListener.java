// Stand-in for the websocket channel SDK's receiver interface (com.bytedance.common.wschannel.app):
// what WsChannelSdk.init hands each connection change and each received frame to.
package com.bytedance.common.wschannel.app;

import com.bytedance.common.wschannel.event.ConnectEvent;
import com.bytedance.common.wschannel.model.WsChannelMsg;

import org.json.JSONObject;

public interface OnMessageReceiveListener {
    void onReceiveConnectEvent(ConnectEvent connectEvent, JSONObject connectJson);

    void onReceiveMsg(WsChannelMsg msg);
}
