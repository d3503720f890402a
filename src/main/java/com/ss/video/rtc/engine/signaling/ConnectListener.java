/*
 * Runs on each socket connect. It reports the time since connecting only on a fresh connect.
 * Inside a room it also replays queued messages and, after a reconnect, re-announces the session
 * with sendReconnected.
 */
package com.ss.video.rtc.engine.signaling;

import com.ss.video.rtc.base.utils.LogUtil;
import com.ss.video.rtc.engine.statistics.StatisticsReport;

public class ConnectListener extends SignalingController.SocketEventListener {
    final SignalingController signaling;

    ConnectListener(SignalingController signaling, String eventName) {
        signaling.super(eventName);
        this.signaling = signaling;
    }

    @Override
    void onEvent(String eventName, Object... args) {
        if (!signaling.reconnecting) {
            StatisticsReport.reportSocketEvent(0, null, eventName, 0,
                    System.currentTimeMillis() - signaling.connectingStartTime, signaling.state == SignalingController.STATE.IN_ROOM);
        }
        if (signaling.state != SignalingController.STATE.IN_ROOM) {
            return;
        }
        // Flushing first means queued publish and subscribe messages are dropped while
        // reconnecting is still true, before the reconnected request is posted.
        signaling.flushBufferedMessages();
        if (signaling.reconnecting) {
            signaling.sendReconnected();
        }
        LogUtil.info("SignalingController", "send buffered message");
    }
}
