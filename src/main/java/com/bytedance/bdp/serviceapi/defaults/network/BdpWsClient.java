package com.bytedance.bdp.serviceapi.defaults.network;

/**
 * A websocket that the network service opens; its state changes and messages go to the
 * {@link OnStateChangeListener} given when it was created.
 */
public interface BdpWsClient {

    interface OnStateChangeListener {
        void onConnStateChange(int state, String url, String data);

        void onMessage(byte[] data, int type);
    }
}
