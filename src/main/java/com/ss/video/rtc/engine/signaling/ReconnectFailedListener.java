/*
 * Takes over once the socket's own reconnection gives up. If in a room it reports the connection
 * as lost, then records a fresh retry id for statistics and restarts the full connect from attempt
 * 0, which closes the socket and picks another domain.
 */
package com.ss.video.rtc.engine.signaling;

import com.ss.video.rtc.engine.event.EventCenter;
import com.ss.video.rtc.engine.event.report.WebSocketReportEvent;
import com.ss.video.rtc.engine.statistics.StatisticsReport;

import java.util.UUID;

public class ReconnectFailedListener extends SignalingController.SocketEventListener {
    final SignalingController signaling;

    ReconnectFailedListener(SignalingController signaling, String eventName) {
        signaling.super(eventName);
        this.signaling = signaling;
    }

    @Override
    void onEvent(String eventName, Object... args) {
        if (signaling.state == SignalingController.STATE.IN_ROOM) {

            EventCenter.post(WebSocketReportEvent.builder(WebSocketReportEvent.EventType.CONNECTION_LOST)
                    .room(signaling.roomId).session(signaling.sessionId).build());
        }

        signaling.retryRequestId = UUID.randomUUID().toString();
        StatisticsReport.reportRetryEvent(8541004,"retry getroom", null,
                signaling.retryRequestId,"networkChanged",null,signaling.userId);
        // reconnecting stays true here. So connectWithRetry clears the configure cache when it
        // refills domains, and ConnectListener sends reconnected once the new socket connects.
        signaling.connectWithRetry(0);

    }
}
