// Stand-in for the websocket channel SDK's connection event (com.bytedance.common.wschannel.event.ConnectEvent):
// which channel changed and its new state.
package com.bytedance.common.wschannel.event;

public final class ConnectEvent {
    public enum State { CONNECTING, CONNECTED, CLOSED, FAILED }

    public final int channelId;
    public final State state;

    public ConnectEvent(int channelId, State state) {
        this.channelId = channelId;
        this.state = state;
    }
}
