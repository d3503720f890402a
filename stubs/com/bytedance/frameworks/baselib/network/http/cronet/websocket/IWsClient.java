// Stand-in for the network library's websocket client (com.bytedance.frameworks, not served). The
// client itself (org.chromium.wschannel.WsClient) is not shipped, so none is ever created.
package com.bytedance.frameworks.baselib.network.http.cronet.websocket;

public interface IWsClient {
}
