// Stand-in for the network library's websocket listener (com.bytedance.frameworks, not served).
package com.bytedance.frameworks.baselib.network.http.cronet.websocket;

import org.json.JSONObject;

public interface IMessageReceiveListener {
    void onConnection(int state, String url, JSONObject data);

    void onMessage(byte[] data, int type);

    void onFeedBackLog(String log);
}
