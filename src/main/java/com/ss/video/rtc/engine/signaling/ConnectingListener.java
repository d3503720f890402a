/*
 * Stamps connectingStartTime when the socket starts connecting; ConnectListener and
 * DnsResultListener measure their elapsed times from it.
 */
package com.ss.video.rtc.engine.signaling;

public class ConnectingListener extends SignalingController.SocketEventListener {
    final SignalingController signaling;

    ConnectingListener(SignalingController signaling, String eventName) {
        signaling.super(eventName);
        this.signaling = signaling;
    }

    @Override
    void onEvent(String eventName, Object... args) {
        signaling.connectingStartTime = System.currentTimeMillis();

    }
}
