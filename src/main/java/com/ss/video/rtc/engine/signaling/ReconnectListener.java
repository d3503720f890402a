/*
 * Reports a successful socket-level reconnect twice, as a socket event and as a retry result, both
 * timed from the start of the outage.
 */
package com.ss.video.rtc.engine.signaling;

import com.ss.video.rtc.engine.statistics.StatisticsReport;

import java.util.Arrays;

public class ReconnectListener extends SignalingController.SocketEventListener {
    final SignalingController signaling;

    ReconnectListener(SignalingController signaling, String eventName) {
        signaling.super(eventName);
        this.signaling = signaling;
    }
    @Override
    void onEvent(String eventName, Object... args) {
        // dst is 0 when ReconnectingListener never stamped a start time. Otherwise it is the ms
        // since attempt 1 of the cycle: stamped at 1000 and reconnected at 7500 gives 6500.
        long dst = signaling.reconnectStartTime > 0 ? System.currentTimeMillis() - signaling.reconnectStartTime : 0;

        StatisticsReport.reportSocketEvent(0,Arrays.toString(args),eventName,0, dst, signaling.state == SignalingController.STATE.IN_ROOM);

        StatisticsReport.reportRetryResult(0,"websocket reconnected " + Arrays.toString(args),
                null, signaling.reconnectId,
                "websocket",null, null,
                dst, signaling.state == SignalingController.STATE.IN_ROOM);
    }
}
