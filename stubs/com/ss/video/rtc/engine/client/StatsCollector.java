// Stand-in for the RTC SDK's statistics collector (com.ss.video.rtc.engine, the maker's RTC SDK, not served).
package com.ss.video.rtc.engine.client;

import org.webrtc.RTCStatsReport;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The last statistics of each stream while the engine is in a room. */
public class StatsCollector {
    private final Map<String, RTCStatsReport> reports = new ConcurrentHashMap<>();
    private volatile boolean started;

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
        reports.clear();
    }

    public void onStatsReport(RTCStatsReport report, String streamId, String uid) {
        if (started && streamId != null) {
            reports.put(streamId, report);
        }
    }

    public void onSessionClosed(String streamId, String uid) {
        if (streamId != null) {
            reports.remove(streamId);
        }
    }
}
