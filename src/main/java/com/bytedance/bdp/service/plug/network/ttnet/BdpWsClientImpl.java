package com.bytedance.bdp.service.plug.network.ttnet;

import com.bytedance.bdp.serviceapi.defaults.network.BdpWsClient;
import com.bytedance.frameworks.baselib.network.http.cronet.websocket.IWsClient;

/**
 * A websocket of the network library as the mini-app framework's {@link BdpWsClient}.
 */
public class BdpWsClientImpl implements BdpWsClient {
    private final IWsClient wsClient;

    public BdpWsClientImpl(IWsClient wsClient) {
        this.wsClient = wsClient;
    }

    public IWsClient getWsClient() {
        return wsClient;
    }
}
