/*
 * Handles each socket reconnect attempt. It tags the attempt for statistics, marks the controller
 * as reconnecting, and on the first attempt of an outage stamps the start time and, in a room,
 * posts a connection interrupt event.
 */
package com.ss.video.rtc.engine.signaling;

import com.ss.video.rtc.engine.event.EventCenter;
import com.ss.video.rtc.engine.event.report.WebSocketReportEvent;
import com.ss.video.rtc.engine.statistics.StatisticsReport;

import java.util.UUID;

public class ReconnectingListener extends SignalingController.SocketEventListener {
    final SignalingController signaling;

    ReconnectingListener(SignalingController signaling, String eventName) {
        signaling.super(eventName);
        this.signaling = signaling;
    }

    @Override
    void onEvent(String eventName, Object... args) {
        // A new id for every attempt; ReconnectListener reports its result under the latest one.
        signaling.reconnectId = UUID.randomUUID().toString();
        StatisticsReport.reportRetryEvent(8541001,"websocket reconnecting", null, signaling.reconnectId,
                "websocket", null, signaling.userId);

        // Stays true until resetState. ConnectListener uses it to send reconnected, and
        // flushBufferedMessages uses it to drop publish and subscribe.
        signaling.reconnecting = true;

        // The first argument is the attempt number. Only attempt 1 opens a cycle, so the start
        // time and the interrupt event come once per outage, not once per attempt.
        int tryTimes = (int) args[0];
        if (tryTimes == 1) {
            signaling.reconnectStartTime = System.currentTimeMillis();
            if (signaling.state == SignalingController.STATE.IN_ROOM) {
                EventCenter.post(WebSocketReportEvent.builder(WebSocketReportEvent.EventType.CONNECTION_INTERRUPT)
                        .room(signaling.roomId).session(signaling.sessionId).build());
            }

        }
    }
}
